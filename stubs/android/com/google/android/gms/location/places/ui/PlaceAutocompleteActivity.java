// Stand-in screen for the old Places API's autocomplete screen (a shut-down Google service): the
// user types "name" or "name;latitude;longitude"; OK returns it (coordinates 0,0 when not typed),
// malformed coordinates return PlaceAutocomplete.RESULT_ERROR, back cancels.
// Needs <activity android:name="com.google.android.gms.location.places.ui.PlaceAutocompleteActivity" />.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Unlike the Places API screen, which looked up the typed text in Google's place search and
 * returned a real address and coordinates, this screen builds its result only from the typed text,
 * and PlaceAutocomplete.getPlace then reports the name as the address too.
 */
public class PlaceAutocompleteActivity extends Activity {
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Search place");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("Place  (or name;latitude;longitude)");
        input.setSingleLine(true);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(input.getText().toString());
            }
        });
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }

    private void finishWith(String text) {
        String[] parts = text.split(";");
        String name = parts[0].trim();
        if (TextUtils.isEmpty(name)) {
            input.setError("Type a place");
            return;
        }
        Intent data = new Intent().putExtra(PlaceAutocomplete.EXTRA_NAME, name);
        if (parts.length >= 3) {
            try {
                data.putExtra(PlaceAutocomplete.EXTRA_LAT, Double.parseDouble(parts[1].trim()));
                data.putExtra(PlaceAutocomplete.EXTRA_LNG, Double.parseDouble(parts[2].trim()));
            } catch (NumberFormatException e) {
                setResult(PlaceAutocomplete.RESULT_ERROR,
                        new Intent().putExtra(PlaceAutocomplete.EXTRA_STATUS, "Bad coordinates: " + text));
                finish();
                return;
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
