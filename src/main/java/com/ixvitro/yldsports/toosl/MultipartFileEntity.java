package com.ixvitro.yldsports.toosl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * multipart/form-data 请求体，用于上传文件（头像）
 */
public class MultipartFileEntity extends AbstractHttpEntity {
	private final String boundary = "----YldsportsBoundary" + System.currentTimeMillis();
	private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

	public MultipartFileEntity() {
		setContentType("multipart/form-data; boundary=" + boundary);
	}

	/** 添加一个文件部分 */
	public void addFilePart(String name, String fileName, InputStream in) {
		try {
			parts.write(("--" + boundary + "\r\n").getBytes("UTF-8"));
			parts.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\n").getBytes("UTF-8"));
			parts.write("Content-Type: application/octet-stream\r\n\r\n".getBytes("UTF-8"));
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				parts.write(buf, 0, len);
			}
			parts.write("\r\n".getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private byte[] toBytes() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			parts.writeTo(out);
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public long getContentLength() {
		return toBytes().length;
	}

	@Override
	public InputStream getContent() {
		return new ByteArrayInputStream(toBytes());
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		out.write(toBytes());
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
