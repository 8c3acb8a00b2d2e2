/* Stand-in for xUtils 2's ResponseStream (not served by any registry here): a response body. */
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResponseStream {
	private final InputStream in;

	public ResponseStream(InputStream in) {
		this.in = in;
	}

	/** Reads the whole body as UTF-8 text and closes it. */
	public String readString() throws IOException {
		return new String(readBytes(), "UTF-8");
	}

	/** Reads the whole body and closes it. */
	public byte[] readBytes() throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
