/*
 * Reads the paging position from JSON, treating a missing key or a null object as page 1 of 1.
 */
package unnamed;

import java.io.Serializable;

/**
 * 页面信息
 */
public final class PageInfo2 implements Serializable {
	
	private static final long serialVersionUID = 2722672295755099435L;
	
	/**
	 * 当前页码
	 */
	public int currentPage = 1;
	
	/**
	 * 页面总数
	 */
	public int totalPages = 1;
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public PageInfo2(JsonMap object) throws JsonException {
		if (null != object) {
			// Example: {"CurrentPage":3} gives currentPage 3 and totalPages 1.
			this.currentPage = object.has("CurrentPage") ? object.getInt("CurrentPage") : 1;
			this.totalPages = object.has("TotalPages") ? object.getInt("TotalPages") : 1;
			
			if (object.has("PageSize")) {
				object.getInt("PageSize");
			}
			
			if (object.has("TotalCounts")) {
				object.getInt("TotalCounts");
			}
			
			if (object.has("NextActionItem")) {
				new ActionItem(object.getObject("NextActionItem"));
			}
			
			if (object.has("PrevActionItem")) {
				new ActionItem(object.getObject("PrevActionItem"));
			}
		} else {
			this.currentPage = 1;
			this.totalPages = 1;
		}
	}
}
