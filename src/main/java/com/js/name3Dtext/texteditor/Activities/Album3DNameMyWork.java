/*
 * Shows a grid of images listed by Album3DNameQuery once write access to external storage is
 * granted, with interstitial and banner ads around it. onCreate opens a progress dialog and then
 * requests the permission. Each of the three PermissionCallback outcomes dismisses that dialog,
 * and only the granted path builds imagesItemList and its adapter. Back presses go through the
 * support fragment back stack first, and fragmentSelection is what puts fragments on it.
 * removeImageFromList edits the list the grid shows, so it depends on the granted path having run.
 */
package com.js.name3Dtext.texteditor.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.js.name3Dtext.texteditor.Album3DName.Album3DNameAdapter;
import com.js.name3Dtext.texteditor.Album3DName.Album3DNameModelClass;
import com.js.name3Dtext.texteditor.Album3DName.Album3DNameQuery;
import com.js.name3Dtext.texteditor.R;

import java.util.List;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

public class Album3DNameMyWork extends ActivityManagePermission {

    private RecyclerView recyclerView;
    RecyclerView mRecyclerView;
    TextView EmptyDirectory;

    Context context;
    private List<Album3DNameModelClass> imagesItemList;
    private Album3DNameAdapter imagesAlbum3DNameAdapter;
    private Album3DNameQuery album3DNameQuery;
    Activity activity;

    public InterstitialAd mInterstitialAd;
    public ProgressDialog progress_dialog;
    int sortByKey = 2;


    /**
     * Builds a new interstitial on each call and shows it from onAdLoaded, so the ad appears
     * whenever loading finishes rather than at a fixed point; the instance is not kept in
     * mInterstitialAd.
     */
    public void full() {

        final InterstitialAd interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));

        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(adRequestInter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3d_name_mywork);

        mRecyclerView = findViewById(R.id.album_list);
        EmptyDirectory = findViewById(R.id.directory_empty);

        // The dialog has to exist before the permission request, because every callback calls
        // setUpDismissLoading on it.
        setUpLoadingDialog();
        askCompactPermission("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionCallback());

        // An interstitial is requested on every creation of the activity.
        full();

        /*******************************Banner called ********************************/
        AdView adView3 = findViewById(R.id.adView3);

        // The banner request registers one test device ID.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("75651DDCBB98C2A2F79A0300315EFD00")
                .build();
        adView3.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        // Requests an interstitial on every back press, including the one that closes the screen.
        full();

        FragmentManager fm = getSupportFragmentManager();
        // With an empty back stack the default handling finishes the activity; otherwise the
        // helper pops a fragment instead.
        if (fm.getBackStackEntryCount() <= 0) {
            super.onBackPressed();
        } else {
            onBackPressed(fm);
        }
    }

    /**
     * Returns true once a back stack entry is popped, either in fm or else in the child manager of
     * a visible fragment, searched depth-first. onBackPressed() calls it only when the count is
     * above zero, so from there the first branch always applies and the result is ignored.
     */
    private boolean onBackPressed(FragmentManager fm) {

        if (fm != null) {

            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                // Takes the last fragment in the manager's list and calls onResume on it directly
                // instead of waiting for the lifecycle.
                Fragment frag = fm.getFragments().get(fm.getFragments().size() - 1);
                frag.onResume();
                return true;
            }
            List<Fragment> fragList = fm.getFragments();
            if (fragList != null && fragList.size() > 0) {
                for (Fragment frag : fragList) {
                    if (frag != null && frag.isVisible())
                        if (onBackPressed(frag.getChildFragmentManager()))
                            return true;
                }
            }
        }
        return false;
    }

    public void fragmentSelection(Fragment newFragment) {
        Log.i("Fragment", "fragments");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
// Replace whatever is in the fragment_container view with this fragment,
// and add the transaction to the back stack
        ft.replace(R.id.frame, newFragment, "fragment_screen");
        // Being on the back stack is what lets onBackPressed pop this fragment instead of
        // finishing the activity.
        ft.addToBackStack(null);
// Commit the transaction
        ft.commitAllowingStateLoss();

    }

    public void backPress(View view) {
        onBackPressed();
    }

    /**
     * Works only after permissionGranted has set imagesItemList and the adapter; pos must be a
     * valid index, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeImageFromList(int pos) {
        imagesItemList.remove(pos);
        imagesAlbum3DNameAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the result of the storage permission request made in onCreate; every outcome closes
     * the loading dialog.
     */
    class PermissionCallback implements PermissionResult {

        @SuppressLint("WrongConstant")
        @Override
        public void permissionGranted() {

            album3DNameQuery = new Album3DNameQuery(Album3DNameMyWork.this);

            // The list must be non-null, since its size is logged and checked below.
            imagesItemList = album3DNameQuery.getAllImages();

            Log.d("VideoList", "Count:" + imagesItemList.size());
            mRecyclerView.setHasFixedSize(true);

            // Two columns, scrolling vertically, not reversed.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));


            imagesAlbum3DNameAdapter = new Album3DNameAdapter(imagesItemList, Album3DNameMyWork.this, true, false);
            mRecyclerView.setAdapter(imagesAlbum3DNameAdapter);

            // With no images the empty-directory text replaces the grid; otherwise the grid stays
            // as laid out.
            if (imagesItemList.size() == 0) {
                EmptyDirectory.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            setUpDismissLoading();
        }

        @Override
        public void permissionDenied() {
            setUpDismissLoading();
            Log.d("perm denied", "permissionDenied");
        }

        @Override
        public void permissionForeverDenied() {

            // Once the request can no longer be shown, the app's settings are the only place left
            // to grant access, and the dialog below offers to go there.
            setUpDismissLoading();
            Log.d("for ever denied", "permissionForeverDenied");
            // It allows us to navigate the user to the app setting screen
            SinglePermissionDialog();
        }
    }

    private void SinglePermissionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Album3DNameMyWork.this, R.style.AppTheme);

        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.message_permissions);

        // OK opens the app's settings through openSettingsApp; Cancel has a null listener and just
        // closes the dialog.
        builder.setPositiveButton(R.string.ok, new OpenSettingsClickListener());
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    class OpenSettingsClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            openSettingsApp(Album3DNameMyWork.this);
        }
    }


    /*************CALLING THE PROGRESS DIALOG ************/
    public void setUpLoadingDialog() {
        // Shown at once; the back key can cancel it but a touch outside cannot.
        progress_dialog = new ProgressDialog(this);
        progress_dialog.setTitle("");
        progress_dialog.setMessage(getResources().getString(R.string.progress_wait));
        progress_dialog.show();
        progress_dialog.setCanceledOnTouchOutside(false);
        progress_dialog.setCancelable(true);
    }

    /*************DISMISSING THE PROGRESS DIALOG **********/
    public void setUpDismissLoading() {
        // Needs setUpLoadingDialog to have run first, since progress_dialog is only assigned
        // there.
        progress_dialog.dismiss();
    }


}
