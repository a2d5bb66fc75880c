package unnamed;

import java.io.Serializable;

/**
 * 图片信息
 */
public final class PicInfo implements Serializable {
	
	private static final long serialVersionUID = 5392233822925756271L;

	/**
	 * 图片编号
	 */
	public int picId;
	
	/**
	 * 构造方法
	 */
	public PicInfo(JsonMap info) throws JsonException {
		// H, W and PicUrl are required.
		if (null != info) {
			// 高度
			info.getInt("H");
			
			// 宽度
			info.getInt("W");
			
			// 图片地址
			info.getString("PicUrl");
			
			// 图片编号
			picId = info.getInt("PicID");
		}
	}
}
