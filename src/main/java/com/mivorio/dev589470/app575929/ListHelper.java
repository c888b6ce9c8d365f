/*
 * Looks up a string array by its name at run time and wraps it in an adapter that uses the action
 * bar spinner layouts.
 */
package com.mivorio.dev589470.app575929;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Makes the action bar's page list from a string-array resource.
 */
public class ListHelper
{
    public ArrayAdapter<CharSequence> lookup(Context context, String name)
    {
        // getIdentifier returns 0 for a name with no such array, and loading resource 0 then
        // fails.
        int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(context, id, R.layout.sherlock_spinner_item);
        list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        return list;
    }
}
