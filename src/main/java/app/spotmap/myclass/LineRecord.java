/*
 * Plain holder for a route line's name, code, type, start and end names, and a remark. Every field
 * except remark has a getter and a setter; remark can be set but has no getter here.
 */
package app.spotmap.myclass;

//路线详细信息
public final class LineRecord {
	private String name;//名称
	private String code;//ID
	private String type;//类型
	private String startName;//起点名称
	private String endName;//终点名称
	private String remark;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getStartName() {
		return startName;
	}
	public void setStartName(String startName) {
		this.startName = startName;
	}
	public String getEndName() {
		return endName;
	}
	public void setEndName(String endName) {
		this.endName = endName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
