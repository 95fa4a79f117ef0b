/*
 * Deserialisable route record decoded by readFromBytes in a fixed order: UTF name, two coordinate
 * doubles, six UTF strings with kind and level ints among them, then a count of length-prefixed
 * byte blocks. Getters only expose the fields; most of them return null until readFromBytes has
 * run.
 */
package app.spotmap.myclass;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public final class RouteData implements Serializable {
	private String name = null;
	private double latitude;
	private double longitude;
	private String address = null;
	private String phone = null;
	private String category = null;
	private String subCategory = null;
	private String remark = null;
	private int kind;
	private int level;
	private String code;
	private String extra = null;
	private List blocks = null;
	
	public final String getName() {
		return this.name;
	}
	
	public final void readFromBytes(byte[] data){
		ByteArrayInputStream byteIS = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(byteIS);
		try {
			this.name=dis.readUTF();
			this.latitude=dis.readDouble();
			this.longitude=dis.readDouble();
			this.address=dis.readUTF();
			this.phone=dis.readUTF();
			this.category=dis.readUTF();
			this.subCategory=dis.readUTF();
			this.remark=dis.readUTF();
			this.kind=dis.readInt();
			this.level=dis.readInt();
			this.code=dis.readUTF();
			this.extra=dis.readUTF();
			// The block list is replaced on every read, so blocks from an earlier call never carry
			// over; a count of zero or less leaves it empty.
			this.blocks=new LinkedList();
			int blockCount=dis.readInt();
			for(int i=0;i<blockCount;i++){
				int length=dis.readInt();
				// For a byte array stream, available() is the exact number of unread bytes, so a
				// length that is negative or larger than what remains aborts the read before
				// allocating: with 10 bytes left, a length of 50 throws.
				if(length<0||length>dis.available()){
					throw new IOException("invalid block length: "+length);
				}
				byte[] block=new byte[length];
				for(int j=0;j<length;j++){
					block[j]=dis.readByte();
				}
				this.blocks.add(block);
			}
			byteIS.close();
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the latitude
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * @return the longitude
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * @return the address
	 */
	public final String getAddress() {
		return address;
	}

	/**
	 * @return the phone
	 */
	public final String getPhone() {
		return phone;
	}

	/**
	 * @return the subCategory
	 */
	public final String getCategory() {
		return subCategory;
	}

	/**
	 * @return the remark
	 */
	public final String getRemark() {
		return remark;
	}

	/**
	 * @return the kind
	 */
	public final int getKind() {
		return kind;
	}

	/**
	 * @return the level
	 */
	public final int getLevel() {
		return level;
	}

	/**
	 * @return the blocks
	 */
	public final List getBlocks() {
		return blocks;
	}
	
	

}
