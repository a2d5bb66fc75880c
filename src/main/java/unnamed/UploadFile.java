package unnamed;

/**
 * 上传文件: one file part of a multipart POST
 */
public final class UploadFile {

	public String fileName;

	public byte[] data;

	/**
	 * 表单字段名
	 */
	public String fieldName;

	public String contentType;

	public UploadFile(String fileName, byte[] data, String fieldName, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.fieldName = fieldName;
		this.contentType = contentType;
	}
}
