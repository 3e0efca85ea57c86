/*
 * Builds the app's privacy consent dialog as an AlertDialog with a custom layout, title, message
 * and two buttons. Accepting only closes the dialog. Declining closes it and finishes the host
 * activity, so the screen that showed it ends too. A row inside the layout opens the full policy
 * in a browser through an ACTION_VIEW intent.
 */
package com.js.name3Dtext.texteditor.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.js.name3Dtext.texteditor.R;

public class privacy_dialog  extends DialogFragment {

    public static final String TAG = "fragment_dialog";
    Context context;
    int activity_tag;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getActivity() is used throughout, so the fragment must be attached when the dialog is
        // created.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view=inflater.inflate(R.layout.privacy_layout,null);
        builder.setView(view);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getActivity().getResources().getString(R.string.privacy_text_title));
        builder.setMessage(getActivity().getResources().getString(R.string.privacy_text_message));




        // Both buttons route through Dismiss(), which reaches the dialog through getDialog().
        builder.setPositiveButton(getActivity().getResources().getString(R.string.privacy_text_yes),  new YesClickListener())
                .setNegativeButton(getActivity().getResources().getString(R.string.privacy_text_no), new NoClickListener());
        // detail_click is looked up in the inflated privacy_layout, so that layout must contain it
        // or setting its listener fails.
        RelativeLayout re=view.findViewById(R.id.detail_click);
        re.setOnClickListener(new DetailClickListener());
        return builder.create();
    }

    public void Dismiss(){
        getDialog().dismiss();
    }
    class YesClickListener implements  DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int id) {
            Dismiss();
        }
    }

    class NoClickListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int id) {
            Dismiss();
            // Dismiss runs first, and finish then ends the host activity, which also takes this
            // fragment down.
            getActivity().finish();
        }
    }
    class DetailClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Hands the policy page to whatever app handles ACTION_VIEW for web URIs; nothing here
            // dismisses the dialog.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/home")));
        }
    }
}
