/*
 * Shows one saved image from the app's album and offers share, delete and back actions for it. The
 * host passes the file path and the image's list position as arguments. The path drives the
 * preview, a subsampled bitmap kept for sharing, and deletion. Delete removes the file, asks the
 * media scanner to rescan the path, tells the host Album3DNameMyWork to drop that position from
 * its list and then navigates back, so the host must be that activity.
 */
package com.js.name3Dtext.texteditor.Fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.js.name3Dtext.texteditor.Activities.Album3DNameMyWork;
import com.js.name3Dtext.texteditor.R;
import com.js.name3Dtext.texteditor.utilities.utillExtra;

import java.io.File;

public class Fragment3DNameShareDelete extends Fragment {
    Button share_press, delete_press, back_press;
    Bitmap bitmapShare;
    ImageView imageForAction;
    String imagePath;
    int imagePos;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getArguments() must be set before the view is created; missing keys fall back to a
        // placeholder path and position 0.
        imagePath = getArguments().getString(utillExtra.ImagePath, "nothing/valuese/are/more");
        imagePos = getArguments().getInt(utillExtra.ImagePosition, 0);
        Log.i("image_info", imagePath + " " + imagePos);

        View inflateView = inflater.inflate(R.layout.layout_fragment_share_delete, container, false);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Subsampling gives a bitmap with fewer pixels than the file, which keeps memory down;
        // only sharing uses it, while the preview below loads the file itself by URI.
        options.inSampleSize = 3;
        bitmapShare = BitmapFactory.decodeFile(imagePath, options);
        delete_press = inflateView.findViewById(R.id.delete_press);
        delete_press.setOnClickListener(new DeletePressListener());
        share_press = inflateView.findViewById(R.id.share_press);
        share_press.setOnClickListener(new SharePressListener());
        back_press = inflateView.findViewById(R.id.back_press);
        back_press.setOnClickListener(new BackPressListener());
        imageForAction=inflateView.findViewById(R.id.image_events);
        imageForAction.setImageURI(Uri.parse(imagePath));
        return inflateView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Delegates to the host's back handling; the cast throws if the host is not Album3DNameMyWork.
     */
    class BackPressListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ((Album3DNameMyWork) getActivity()).onBackPressed();

        }
    }

    class SharePressListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each share inserts the bitmap into MediaStore as a new image titled "MyImage" and
            // shares that content URI, not the original file. Nothing is shared when the insert
            // fails, e.g. when the file could not be decoded.
            String bitmapPath = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmapShare,
                    "MyImage", null);
            if (bitmapPath == null) return;
            Uri bitmapUri = Uri.parse(bitmapPath);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // insertImage stores the bitmap as a JPEG, which matches this type whatever the source
            // file's format.
            sharingIntent.setType("image/jpeg");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            startActivity(Intent.createChooser(sharingIntent, "Share image using"));
        }
    }

    class DeletePressListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Removal runs first, so the scan of the same path that follows lets MediaStore catch
            // up with the file's new state.
            utillExtra.removeMediaFile(getActivity(), new File(imagePath));
            // The scan is asynchronous: the list update and navigation that follow do not wait for
            // it, and its callback only logs.
            MediaScannerConnection.scanFile(getActivity(), new String[]{imagePath}, null, new ScanCompletedListener());
            ((Album3DNameMyWork)getActivity()).removeImageFromList(imagePos);
            ((Album3DNameMyWork)getActivity()).onBackPressed();

        }
            /**
             * Logs the scanned path and the URI the scanner reports for it.
             */
            class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

                @Override
                public void onScanCompleted(String fileToDelete, Uri uri) {
                    Log.i ("ExternalStorage", "Scanned " + fileToDelete + ":");
                    Log.i ("ExternalStorage", "-> uri=" + uri);

                }
            }
        }
    }
