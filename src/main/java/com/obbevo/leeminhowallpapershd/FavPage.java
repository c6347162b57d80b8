/*
 * Shows a grid of the wallpapers marked as favourites. Each onResume queries the fav table for
 * rows with isfav=1 and turns each count_id into a drawable named "leeminhoicons" plus that
 * number. It fills two parallel lists and installs a fresh adapter. When no favourites are found,
 * a message text view is shown instead. Tapping a cell opens FirstPageFav with that cell's
 * count_id as the "id" extra. The adapter decodes and scales each image on demand, with sizes
 * chosen by whether the screen counts as a tablet.
 */
package com.obbevo.leeminhowallpapershd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FavPage extends Activity {
Button back1;
private InterstitialAd interstitialAd;
AdRequest adRequestInter;
GridView gridView;
DBHelper helper;
SQLiteDatabase mydb;

/**
 * mThumbIds and listID are parallel: index i holds a drawable resource id and the count_id it came
 * from. Both are rebuilt in onResume.
 */
ArrayList<Integer> mThumbIds = new ArrayList<Integer>();
ArrayList<Integer> listID = new ArrayList<Integer>();
TextView favtextview;

BitmapDrawable bmd1c;
Bitmap bitmapOrg1c;

	void adMobInterstitialAds()
	{
		// Create an ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad listener.
		interstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        interstitialAd.show();
		    }

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}
		});
		
		// Create ad request.
		adRequestInter = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequestInter);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_layout);

		back1=(Button) findViewById(R.id.back1);
		gridView = (GridView) findViewById(R.id.grid_view);
		favtextview = (TextView) findViewById(R.id.favtextview);

		// The lists are still empty here, because onResume runs after onCreate and installs a new
		// adapter once the lists are filled.
		gridView.setAdapter(new ImageAdapterFav(this));
		
		gridView.setOnItemClickListener(new OnItemClickListener() {   


			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				Intent i = new Intent(getApplicationContext(),FirstPageFav.class);  
				Log.e("listID.get(position)", String.valueOf(listID.get(position)));
				// The grid position indexes listID in the same order as mThumbIds, so the tapped
				// image's count_id is the value passed on.
				i.putExtra("id",listID.get(position));
			    startActivity(i);
			   }
		});

		back1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		
		AdView mAdView2 = (AdView) findViewById(R.id.adView2);
	    AdRequest adRequest2 = new AdRequest.Builder().build();
	    mAdView2.loadAd(adRequest2);
	    adMobInterstitialAds();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.e("onPause", "onPause");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("OnResume", "OnResume");
		
		// Clearing before the query stops each resume, such as returning from FirstPageFav, from
		// appending duplicate entries.
		if(mThumbIds!=null)
		{
		mThumbIds.clear();
		}
		
		if(listID!=null)
		{
			listID.clear();
		}
		
		// The database is opened again on each resume so that favourites changed elsewhere appear.
		// It is closed once the cursor has been read.
		helper = new DBHelper(this, "leeminhowallpaper_app",null,1);
		mydb = helper.getWritableDatabase();
		Cursor ch1 = mydb.rawQuery("Select count_id from fav where isfav=? ", new String[] { "1" });
        if(ch1!=null)
        {
			if(ch1.getCount()>0)
			{
			    if (ch1.moveToFirst()) {
				    do { 
				        String str1 = "R.drawable.leeminhoicons"+ch1.getInt(0);
				        Log.e("str1", ""+str1);
				        // The resource name is built from count_id, so count_id 7 looks up
				        // drawable "leeminhoicons7". getIdentifier returns 0 when no such drawable
				        // exists.
				        int id = getResources().getIdentifier("leeminhoicons"+ch1.getInt(0), "drawable", getPackageName());
				        Log.e("id", ""+id);
	                    
					    mThumbIds.add(id);
					    listID.add(ch1.getInt(0));
	
					} while (ch1.moveToNext());
				    }
			    Log.e("Record", "Record");
			    // With at least one favourite the empty-list message is hidden; the else branch
			    // shows it.
			    favtextview.setVisibility(View.GONE);
			}
			else {
			    favtextview.setVisibility(View.VISIBLE);
				Log.e("NO Record", "NoRecord");
			}
			ch1.close();
		}
		 else {
			 Log.e("&^&*^(*&(", "&^*%%*^*&");
		 }
        mydb.close();      
        
        // A new adapter makes the grid redraw from the rebuilt lists.
        gridView.setAdapter(new ImageAdapterFav(this));
        
	}
	
	  public static boolean isTablet(Context context) {
      // This masks the size bits of screenLayout, so LARGE and XLARGE screens count as tablets.
      // For example, a SCREENLAYOUT_SIZE_NORMAL phone gives false.
      return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	  }
	  
	public class ImageAdapterFav extends BaseAdapter {
		private Context mContext;

		public ImageAdapterFav(Context c) {
			mContext = c;
		}

		public int getCount() {
			return mThumbIds.size();
		}

		public Object getItem(int position) {
			return mThumbIds.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		// create a new ImageView for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(mContext);

			bitmapOrg1c = null;
			
			if (bitmapOrg1c != null) {
				bitmapOrg1c.recycle();
				bitmapOrg1c = null;
			}
			
			System.gc();
           
			bitmapOrg1c = BitmapFactory.decodeResource(mContext.getResources(), 
					mThumbIds.get(position));

			 if(isTablet(mContext))
			 {
                 Log.e("TABLET", "TAB");
                 // On tablets the image is scaled to 585x585 and placed in a cell 685 pixels tall.
                 Bitmap bmp = Bitmap.createScaledBitmap( bitmapOrg1c, 585, 585, true);
                 bmd1c = new BitmapDrawable(bmp);
                 imageView.setBackgroundDrawable(bmd1c);
                 imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 685));
                 bitmapOrg1c= null;
			 }
			 
			 else
			 {
                 Log.e("PHONE", "Phone");
                 // On phones the image is scaled to 425x515 and placed in a cell 645 pixels tall,
                 // with the width matching the column.
                 Bitmap bmp = Bitmap.createScaledBitmap( bitmapOrg1c, 425, 515, true);
                 bmd1c = new BitmapDrawable(bmp);
                 imageView.setBackgroundDrawable(bmd1c);
                 imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 645));
                 bitmapOrg1c= null;
			 }

			return imageView;
		}

	}
 
}
