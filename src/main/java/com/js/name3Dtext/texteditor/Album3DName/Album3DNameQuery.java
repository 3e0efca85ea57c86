/*
 * Queries MediaStore for external images whose file path lies inside a folder named after the app.
 * Each row becomes an Album3DNameModelClass holding its ID, title, path and display name, and
 * every call runs a fresh query and builds a new list.
 */
package com.js.name3Dtext.texteditor.Album3DName;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.js.name3Dtext.texteditor.utilities.utillExtra;

import java.util.ArrayList;
import java.util.List;

public class Album3DNameQuery
{
	private Context context;
	private int count = 0;
	private Cursor cursor;
	List<Album3DNameModelClass> album3DNameModelClasses;
	public Album3DNameQuery(Context context){
		this.context = context;
	}
	public List<Album3DNameModelClass> getAllImages(){
		Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String[]projection = new String[]{MediaStore.Images.Media._ID,MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA,MediaStore.Images.Media.DISPLAY_NAME};
		final String where = MediaStore.Images.Media.DATA + " like ? ";
		// The % wildcards make LIKE match any path that contains /name/ as a segment; for example,
		// name X matches .../Pictures/X/a.png.
		final String[]argus = new String[]{"%/"+ utillExtra.app_name+"/%"};
		cursor = context.getContentResolver().query(u,projection,where,argus,null);
		album3DNameModelClasses =new ArrayList<>();
		while (cursor.moveToNext()){
			Album3DNameModelClass album3DNameModelClass = new Album3DNameModelClass();
			// Columns are read by index, so indexes 0 to 3 must keep the projection's order.
			album3DNameModelClass.set_ID(cursor.getString(0));
			album3DNameModelClass.setTITLE(cursor.getString(1));
			album3DNameModelClass.setDATA(cursor.getString(2));
			album3DNameModelClass.setDISPLAY_NAME(cursor.getString(3));
			album3DNameModelClasses.add(album3DNameModelClass);
		}
		cursor.close();
		return album3DNameModelClasses;

	}

	/**
	 * Runs the whole query and builds the full list just to count it.
	 */
	public int getImagesCount() {
		return getAllImages().size();
	}
}
