/*
 * Checks ChDB.getFilesName. Codes below 123 come back unchanged. Other codes map to the largest
 * key not above them, or 0 if no key is that small. The boolean flag changes the key chosen: for
 * 20030 it gives 20026 instead of 19979.
 */
package tor.hk.ch.dic.chtoeng;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChDBTest {

	@Test
	public void fileKeyIsTheCodeBelow123ElseTheLargestEntryNotAbove() {
		assertEquals(97, ChDB.getFilesName('a', false));
		assertEquals(0, ChDB.getFilesName(123, false));
		assertEquals(0, ChDB.getFilesName(19967, false));
		assertEquals(19968, ChDB.getFilesName('一', false));
		assertEquals(19979, ChDB.getFilesName('中', false));
		assertEquals(40810, ChDB.getFilesName(40959, false));
		assertEquals(19979, ChDB.getFilesName(20030, false));
		assertEquals(20026, ChDB.getFilesName(20030, true));
	}
}
