// Stand-in for Bones' raft.jpct.bones.BonesIO (skeletal animation for jPCT, not served): a .bones
// file is a Java-serialized AnimatedGroup.
package raft.jpct.bones;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class BonesIO {
	public static AnimatedGroup loadGroup(InputStream in) throws IOException {
		try {
			return (AnimatedGroup) new ObjectInputStream(in).readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}
}
