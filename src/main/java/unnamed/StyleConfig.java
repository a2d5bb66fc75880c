/*
 * Parses a view style from JSON: layout numbers such as column count, alignment and icon size, a
 * set of type codes, a hide-text flag, and colors that arrive as hex text and are stored as ARGB
 * ints. Missing keys give 0 or false, and a null info leaves every field at its Java default, with
 * actionItem null.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * 样式配置
 */
public final class StyleConfig implements Serializable {
	
	private static final long serialVersionUID = -3019045768968297044L;
	
	/**
	 * 列数
	 */
	public int column;
	
	/**
	 * 对齐方式
	 */
	public int align;
	
	/**
	 * 图标大小
	 */
	public int iconSize;
	
	/**
	 * 缩放类型
	 */
	public int scaleType;
	
	/**
	 * 背景颜色类型
	 */
	public int bgColorType;
	
	/**
	 * 字体颜色类型
	 */
	public int fontColorType;
	
	/**
	 * 选中字体颜色类型
	 */
	public int selectedFontColorType;
	
	/**
	 * 底部边框颜色值类型
	 */
	public int borderBottomColorType;
	
	/**
	 * 间距类型
	 */
	public int marginType;
	
	/**
	 * 边距类型
	 */
	public int paddingType;
	
	/**
	 * 是否隐藏文本
	 */
	public boolean hideText;
	
	/**
	 * 背景颜色值
	 */
	public int bgColor;
	
	/**
	 * 字体颜色值
	 */
	public int fontColor;
	
	/**
	 * 选中的背景颜色值
	 */
	public int selectedBgColor;
	
	/**
	 * 选中时字体颜色值
	 */
	public int selectedFontColor;
	
	/**
	 * 边框类型
	 */
	public int borderType;
	
	/**
	 * 边框半径类型
	 */
	public int borderRadiusType;
	
	/**
	 * 边框颜色值
	 */
	public int borderColor;
	
	/**
	 * 选中时边框颜色值
	 */
	public int selectedBorderColor;
	
	/**
	 * 边框颜色类型
	 */
	public int borderColorType;
	
	/**
	 * 操作项
	 */
	public String actionItem;
	
	/**
	 * 构造方法
	 * @param info 配置JSON
	 */
	public StyleConfig(JsonMap info) throws JsonException {
		if (null != info) {
			this.column = info.has("Column") ? info.getInt("Column") : 0;
			this.align = info.has("Align") ? info.getInt("Align") : 0;
			this.iconSize = info.has("IconSize") ? info.getInt("IconSize") : 0;
			this.scaleType = info.has("ScaleType") ? info.getInt("ScaleType") : 0;
			this.bgColorType = info.has("BgColorType") ? info.getInt("BgColorType") : 0;
			this.fontColorType = info.has("FontColorType") ? info.getInt("FontColorType") : 0;
			// S-prefixed keys fill the selected-state fields, both here and in the colors below.
			this.selectedFontColorType = info.has("SFontColorType") ? info.getInt("SFontColorType") : 0;
			this.borderBottomColorType = info.has("BorderBottomColorType") ? info.getInt("BorderBottomColorType") : 0;
			this.marginType = info.has("MarginType") ? info.getInt("MarginType") : 0;
			this.paddingType = info.has("PaddingType") ? info.getInt("PaddingType") : 0;
			// hideText is read from HideTextType as a boolean, even though the other *Type keys
			// are read as ints.
			this.hideText = info.has("HideTextType") ? info.getBoolean("HideTextType") : false;
			if (info.has("HideBorderType")) {
				info.getBoolean("HideBorderType");
			}
			
			// Color.parseColor needs a leading '#', so the bare hex text is prefixed. For example,
			// "FF0000" gives 0xFFFF0000, opaque red, and "80FF0000" gives half-transparent red.
			// Text that is not 6 or 8 hex digits makes it throw IllegalArgumentException. A
			// missing key stores 0, fully transparent black, which cannot be told apart from a
			// sent "00000000".
			this.bgColor = info.has("BGColor") ? Color.parseColor("#" +	info.getString("BGColor")) : 0;
			this.fontColor = info.has("FontColor") ? Color.parseColor("#" +info.getString("FontColor")) : 0;
			this.selectedBgColor = info.has("SBGColor") ? Color.parseColor("#" +info.getString("SBGColor")) : 0;
			this.selectedFontColor = info.has("SFontColor") ? Color.parseColor("#" +info.getString("SFontColor")) : 0;
			this.borderType = info.has("BorderType") ? info.getInt("BorderType") : 0;
			this.borderRadiusType = info.has("BorderRadiusType") ? info.getInt("BorderRadiusType") : 0;
			this.borderColor = info.has("BorderColor") ? Color.parseColor("#" +info.getString("BorderColor")) : 0;
			this.selectedBorderColor = info.has("SBorderColor") ? Color.parseColor("#" +info.getString("SBorderColor")) : 0;
			this.borderColorType = info.has("BorderColorType") ? info.getInt("BorderColorType") : 0;
			// ActionItem is kept here as raw text, not parsed into an ActionItem.
			this.actionItem = info.has("ActionItem") ? info.getString("ActionItem") : "";
		}
	}
}
