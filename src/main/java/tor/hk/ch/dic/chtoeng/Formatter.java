/*
 * Turns stored definition text into display text, one method for Chinese entries and one for
 * English entries.
 */
package tor.hk.ch.dic.chtoeng;

public class Formatter {
	/**
	 * Adds a space after each comma, drops characters from 0x4E00 up to 0x9F9F that follow a '|',
	 * then removes the pipes: "一樣|一样,the" becomes "一樣, the".
	 */
	public static String formatterTraChinese(String line) {
		line = line.replace(",", ", ");
		char[] cs = line.toCharArray();
		String newLine = "";

		// means the pipe is just before the text, should be removed.
		boolean passThePipe = false;
		for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			int code = c;
			boolean noCopy = false;
			if (passThePipe) {
				if (code >= 0x4E00 && code < 0x9F9F) {
					noCopy = true;
				} else {
					passThePipe = false;
				}
			}
			// Checked after the skip test, so the pipe itself is copied and removed later by the
			// replace.
			if (code == 124) {
				passThePipe = true;
			}

			if (!noCopy) {
				//only append the text to new line when it passes the filtration.
				newLine += c;
			}

			System.out.print(code + " ");

		}
		newLine = newLine.replace("|", "");
		return newLine;
	}

	/**
	 * A null definition is returned as is; commas gain a space and each two-character code
	 * starting with '*' becomes a part-of-speech abbreviation or a space.
	 */
	public static String formatEngDefinition(String def) {
		if(def != null){
			def = def.replace(",", ", ");
			def = def.replace("*C", " adj. ");
			def = def.replace("*D", " adv. ");
			def = def.replace("*O", " v. ");
			def = def.replace("*R", " vt. ");
			def = def.replace("*Q", " vi. ");
	
			def = def.replace("*[", " adj. ");
			def = def.replace("*S", " vbl. ");
			def = def.replace("*U", " st. ");
			def = def.replace("*E", " ");
			def = def.replace("*F", " ");
			def = def.replace("*]", " ");
		}
		
		return def;
	}

	/**
	 * Prints the result for a sample line holding pipes and commas.
	 */
	public static void mainx(String[] args) {
		String line = "same as 一樣|一样,the same, same as 一樣|一样, same as 一樣|一样";
		System.out.println("\n"+formatterTraChinese(line));
	}
}
