/*
 * Holds four public constant int arrays of attribute ids: one with seven ids, one with a single
 * id, and two one-entry arrays.
 */
package dorvilia.myactivity;

// Styleable attribute id arrays
public final class StyleableIds {
	
	public static final int sevenAttrIds[] = {
		0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 
		0x7f010007
	};
	/**
	 * Holds the same single platform attribute as singleAttrIdD.
	 */
	public static final int singleAttrIdB[] = {
	    android.R.attr.galleryItemBackground
	};
	public static final int singleAttrIdC[] = {
	    0x7f010000
	};
	public static final int singleAttrIdD[] = {
	    android.R.attr.galleryItemBackground
	};

}
