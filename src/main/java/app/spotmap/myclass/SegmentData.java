/*
 * Deserialisable segment record: readFromBytes reads four UTF strings and a type int, then a
 * length-prefixed byte payload that becomes the data field.
 */
package app.spotmap.myclass;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;

public final class SegmentData implements Serializable {
	String name = null;
	String code = null;
	String city = null;//交通区域
	String address = null;
	int type;
	byte[] data = null;
	
	public final int getType() {
		return this.type;
	}
	
	public final void readFromBytes(byte[] data){
		ByteArrayInputStream byteIS = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(byteIS);
		try {
			this.name=dis.readUTF();
			this.code=dis.readUTF();
			this.city=dis.readUTF();
			this.address=dis.readUTF();
			this.type=dis.readInt();
			int length=dis.readInt();
			// The declared length is checked against the unread bytes before allocating, so a
			// negative or oversized value fails instead of creating a huge array; with 8 bytes
			// left, a length of 9 throws.
			if(length<0||length>dis.available()){
				throw new IOException("invalid data length: "+length);
			}
			byte[] bytes=new byte[length];
			for(int i=0;i<length;i++){
				bytes[i]=dis.readByte();
			}
			this.data=bytes;
			byteIS.close();
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @return the code
	 */
	public final String getCode() {
		return code;
	}

	/**
	 * @return the data
	 */
	public final byte[] getData() {
		return data;
	}

}
