/*
 * Decodes one POI record from bytes in a fixed order: a UTF name, latitude and longitude doubles,
 * then UTF address, telephone, category and remark.
 */
package app.spotmap.myclass;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class PoiData {
	public String name;//名称
	public double latitude;//纬度
	public double longitude;//经度
	public String address;//地址
	public String telephone;//电话
	public String category;//类别
	public String remark;
	
	public final void readFromBytes(byte[] data){
		ByteArrayInputStream byteIS = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(byteIS);
		try {
			this.name=dis.readUTF();
			this.latitude=dis.readDouble();
			this.longitude=dis.readDouble();
			this.address=dis.readUTF();
			this.telephone=dis.readUTF();
			this.category=dis.readUTF();
			this.remark=dis.readUTF();
			byteIS.close();
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
