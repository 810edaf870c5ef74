package tor.hk.ch.dic;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
