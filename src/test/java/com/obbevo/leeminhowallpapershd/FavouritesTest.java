/*
 * Tests the favourites flow under Robolectric by writing rows straight into the fav table, then
 * building FavPage or FirstPageFav and checking views, listID, started intents and the stored
 * flags. Each test inserts exactly the rows it later reads back.
 */
package com.obbevo.leeminhowallpapershd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
	/**
	 * Same database name and version the activities open, so these helpers reach the table they
	 * read.
	 */
	DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication(), "leeminhowallpaper_app", null, 1);

	void addRow(int countId, int isfav) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("Insert into fav (count_id, isfav) values (?, ?)", new Object[] { countId, isfav });
		db.close();
	}

	/**
	 * The row must exist: the result of moveToFirst is ignored, and getInt on an empty cursor
	 * throws.
	 */
	int isfav(int countId) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("Select isfav from fav where count_id=?", new String[] { String.valueOf(countId) });
		c.moveToFirst();
		int isfav = c.getInt(0);
		c.close();
		db.close();
		return isfav;
	}

	GridView grid(FavPage page) {
		// Runs queued main-thread work first, so the grid has its adapter and laid-out children
		// before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return page.findViewById(R.id.grid_view);
	}

	@Test
	public void noFavouritesShowsTheEmptyText() {
		FavPage page = Robolectric.buildActivity(FavPage.class).setup().get();

		assertEquals(0, grid(page).getAdapter().getCount());
		assertEquals(View.VISIBLE, page.findViewById(R.id.favtextview).getVisibility());
	}

	@Test
	public void gridShowsOnlyFavouritesAndAClickOpensOne() {
		addRow(2, 1);
		addRow(3, 0);
		// Row 3 has isfav 0 and must be left out, leaving 2 and 5 in that order.
		addRow(5, 1);
		FavPage page = Robolectric.buildActivity(FavPage.class).setup().get();
		GridView grid = grid(page);

		assertEquals(View.GONE, page.findViewById(R.id.favtextview).getVisibility());
		assertEquals(Arrays.asList(2, 5), page.listID);
		assertEquals(2, grid.getAdapter().getCount());
		// 645 is the cell height expected on a default screen; the large-screen test expects 685.
		assertEquals(645, grid.getChildAt(0).getLayoutParams().height);

		// Position 1 is the second entry of listID, count_id 5, which should arrive as the "id"
		// extra.
		grid.performItemClick(null, 1, 0);
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(FirstPageFav.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("id", 0));
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletGivesTheTallerCell() {
		addRow(1, 1);
		GridView grid = grid(Robolectric.buildActivity(FavPage.class).setup().get());

		assertEquals(685, grid.getChildAt(0).getLayoutParams().height);
	}

	@Test
	public void switchingOffAFavouriteDropsItFromTheGridOnReturn() {
		addRow(4, 1);
		addRow(6, 1);
		ActivityController<FavPage> grid = Robolectric.buildActivity(FavPage.class).setup();
		FirstPageFav page = Robolectric.buildActivity(FirstPageFav.class,
				new Intent(grid.get(), FirstPageFav.class).putExtra("id", 4)).setup().get();
		Button favbutton = page.findViewById(R.id.favbutton);

		ImageView wallpaper = page.findViewById(R.id.wallpaper);
		assertEquals(R.drawable.leeminhoicons4, shadowOf(wallpaper.getDrawable()).getCreatedFromResId());
		assertEquals("Remove from favourites", favbutton.getText().toString());

		// Three presses go off, on, off, so row 4 ends at 0 and only row 6 stays a favourite.
		favbutton.performClick();
		assertEquals(0, isfav(4));
		assertEquals("Add to favourites", favbutton.getText().toString());
		favbutton.performClick();
		assertEquals(1, isfav(4));
		favbutton.performClick();

		// Pausing and resuming the grid is expected to reload it from the table, which now has
		// only count_id 6 as a favourite.
		grid.pause().resume();
		assertEquals(1, grid(grid.get()).getAdapter().getCount());
		assertEquals(Arrays.asList(6), grid.get().listID);
	}
}
