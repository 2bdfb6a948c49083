// Stand-in for the MBS connection's paths: its data folder under the server's folder.
package com.mbs.utils;

import java.io.File;

public class MBSPath {
	public static File dataPath(String name) {
		return new File("plugins/MBS", name);
	}
}
