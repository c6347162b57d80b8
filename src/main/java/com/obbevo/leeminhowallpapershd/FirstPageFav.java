/*
 * Shows one wallpaper full size, picked by the count_id that arrives in the "id" extra, and keeps
 * that row's isfav flag from the fav table in isFav. onCreate reads the flag once and labels the
 * button through showFavWord. Each press of the fav button flips isFav, writes it back to the same
 * row and relabels the button. Back only finishes, so FavPage sees the stored changes when it
 * comes up again.
 */
package com.obbevo.leeminhowallpapershd;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

/**
 * One favourite wallpaper full size, with a back button and a button that switches it in or out of
 * the favourites.
 */
public class FirstPageFav extends Activity {
	Button back1;
	Button favbutton;
	ImageView wallpaper;
	DBHelper helper;
	int countId;
	boolean isFav;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_page_fav);

		back1 = (Button) findViewById(R.id.back1);
		favbutton = (Button) findViewById(R.id.favbutton);
		wallpaper = (ImageView) findViewById(R.id.wallpaper);

		// FavPage passes the count_id under the extra "id".
		countId = getIntent().getIntExtra("id", 0);
		// The extra picks the drawable by name, so an id of 4 shows leeminhoicons4.
		wallpaper.setImageResource(getResources().getIdentifier("leeminhoicons"+countId, "drawable", getPackageName()));

		helper = new DBHelper(this, "leeminhowallpaper_app", null, 1);
		SQLiteDatabase mydb = helper.getReadableDatabase();
		Cursor ch1 = mydb.rawQuery("Select isfav from fav where count_id=?", new String[] { String.valueOf(countId) });
		// With no row for this count_id, moveToFirst is false and the wallpaper counts as not a
		// favourite.
		isFav = ch1.moveToFirst() && ch1.getInt(0) == 1;
		ch1.close();
		mydb.close();
		showFavWord();

		back1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		favbutton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The flag is flipped before the write, so the stored value and the label agree.
				isFav = !isFav;
				SQLiteDatabase mydb = helper.getWritableDatabase();
				// Stored as 1 or 0, the values the reads here and in FavPage compare against; with
				// no matching row nothing changes.
				mydb.execSQL("Update fav set isfav=? where count_id=?", new Object[] { isFav ? 1 : 0, countId });
				mydb.close();
				showFavWord();
			}
		});
	}

	void showFavWord() {
		favbutton.setText(isFav ? R.string.remove_favourite : R.string.add_favourite);
	}
}
