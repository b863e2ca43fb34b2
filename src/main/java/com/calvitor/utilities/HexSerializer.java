/*
 * Turns a Serializable object into a string of letters by Java serialization and reads it back.
 * Null and empty map to each other: serialize(null) gives "" and deserialize of "" or null gives
 * null.
 */
package com.calvitor.utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HexSerializer {
	public static Object deserialize(String hex) throws IOException, ClassNotFoundException {
		Object result = null;
		if(hex != null && hex.length() != 0){
			ByteArrayInputStream bais = new ByteArrayInputStream(fromHex(hex));
			ObjectInputStream ois = new ObjectInputStream(bais);
			result = ois.readObject();
		}
		return result;
	}

	public static String serialize(Serializable o) throws IOException {
		String result = "";
		if (o == null) {
			result = "";
		} else {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(baos);
			os.writeObject(o);
			os.close();
			result = toHex(baos.toByteArray());
		}
		return result;
	}

	public static String toHex(byte[] array) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < array.length; i++) {
			// Each byte becomes two letters from 'a' to 'p', high four bits first; byte 0x3C gives
			// "dm".
			buf.append((char) (((array[i] >> 4) & 0xF) + 'a'));
			buf.append((char) ((array[i] & 0xF) + 'a'));
		}
		return buf.toString();
	}

	public static byte[] fromHex(String str) {
		byte[] array = new byte[str.length() / 2];
		for (int i = 0; i < str.length(); i += 2) {
			// Reverses toHex two characters at a time: "dm" gives (3 << 4) + 12 = 60.
			array[i / 2] = (byte) ((str.charAt(i) - 'a') << 4);
			array[i / 2] += (byte) (str.charAt(i + 1) - 'a');
		}
		return array;
	}
}
