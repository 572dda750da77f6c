/*
 * Compresses and decompresses byte arrays in GZIP format entirely in memory.
 */
package app.util.misc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
	public static byte[] compress(byte[] content) throws IOException {

		ByteArrayOutputStream outstr = new ByteArrayOutputStream();
		GZIPOutputStream gzout = new GZIPOutputStream(outstr);
		gzout.write(content, 0, content.length);
		// finish writes the GZIP trailer, and toByteArray is called only after close, so the
		// returned bytes form a complete GZIP stream.
		gzout.finish();
		gzout.close();
		return outstr.toByteArray();
	}

	public static byte[] decompress(byte[] content) throws IOException {

		ByteArrayInputStream instr = new ByteArrayInputStream(content);
		GZIPInputStream gzinstr = new GZIPInputStream(instr);

		ByteArrayOutputStream outstr = new ByteArrayOutputStream();

		int length = 0;
		// 读取缓冲区
		byte[] b = new byte[1024];
		// Reads in 1024-byte chunks until read reports end of stream, appending each chunk in
		// order.
		while ((length = gzinstr.read(b)) > 0) {
			outstr.write(b, 0, length);
		}
		byte[] newByte = outstr.toByteArray();
		outstr.close();
		gzinstr.close();
		return newByte;
	}
}
