package tor.hk.ch.dic;

public final class R {
    public static final class array {
        public static final int fontSizeList=0x7f070000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int action_settings=0x7f0a000b;
        public static final int button1=0x7f0a0001;
        public static final int button2=0x7f0a0002;
        public static final int button3=0x7f0a0003;
        public static final int button4=0x7f0a0004;
        public static final int cell1=0x7f0a000a;
        public static final int explainTv=0x7f0a0008;
        public static final int innerLayout=0x7f0a0009;
        public static final int inputWordEt=0x7f0a0000;
        public static final int matchMsgTv=0x7f0a0005;
        public static final int wordMsgTv=0x7f0a0006;
        public static final int wordsListView=0x7f0a0007;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int preference=0x7f030001;
        public static final int rows=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int beep1=0x7f040000;
    }
    public static final class string {
        public static final int Clear=0x7f060003;
        public static final int Dictionary=0x7f060007;
        public static final int Record=0x7f060005;
        public static final int Search=0x7f060002;
        public static final int Set=0x7f060006;
        public static final int Speak=0x7f060004;
        public static final int app_name=0x7f060000;
        public static final int fontSize=0x7f06000a;
        public static final int input_chinese_or_english=0x7f060001;
        public static final int voiceAfterSearch=0x7f060009;
        public static final int whiteTheme=0x7f060008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
