/*
 * Holds one shot parsed from a tab-separated line and maps its category number to an icon
 * drawable.
 */
package com.cyrovan.shotjepedia;

public class Item
{
	public String shotTitle;
	public String ingredientTitle;
	public String ingredients;
	public String extra;
	int rank;
	int catNum;
	boolean isRandom;
	// Parses a tab-separated line: title, ingredient title, ingredients, extra, rank, category[, random flag "X"]
	public boolean parsing(String str){
		boolean bSuccess = false;
		// A line with fewer than six fields returns false and leaves every field unchanged; a
		// non-numeric rank or category throws NumberFormatException.
		String[] strings = str.split("\\t");
		if( strings.length >= 6 ){
			shotTitle = strings[0];
			ingredientTitle = strings[1];
			ingredients = strings[2];
			extra = strings[3];
			rank = Integer.parseInt(strings[4]);
			catNum = Integer.parseInt(strings[5]);
			isRandom = false;
			if( strings.length > 6 && strings[6] != null){
				isRandom = strings[6].compareTo("X") == 0;
				if( isRandom)
					G.nRandomCnt ++;
			}
			bSuccess = true;
		}
		return bSuccess;
	}
	public int getCatImageId(){
		// Categories 1 to 4 get their own icon; any other value, 0 included, falls to btn_cat_5.
		return (catNum == 1 ? R.drawable.btn_cat_1 :  (catNum == 2 ? R.drawable.btn_cat_2 : catNum == 3 ? R.drawable.btn_cat_3 : catNum == 4 ? R.drawable.btn_cat_4: R.drawable.btn_cat_5));
	}
}
