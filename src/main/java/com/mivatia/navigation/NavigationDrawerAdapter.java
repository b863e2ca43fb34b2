/*
 * Adapter and click listener for the drawer list: row 0 is a header showing the app name, and row
 * n shows navigation item n-1. Highlighting and click routing both work in the full-menu numbering
 * that counts entry 2. When entry 2 is absent, rows past row 4 on tablets, or row 2 on phones, are
 * shifted by one. Each click becomes a Navigator call made with the listener's own context.
 * release drops the list and the listener at teardown.
 */
package com.mivatia.navigation;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatia.utils.AppUtils;
import com.inspiredapss.utils.R;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
    private ArrayList<NavigationItem> items;
    /**
     * Counted in full-menu numbering, with entry 2 included even when it is absent. A value of -1
     * highlights nothing, because item rows start at 1.
     */
    private int selectedIndex;
    /**
     * True on tablets. It selects the tablet thresholds in getView and the tablet switch in
     * onItemClick; the header text is the same either way.
     */
    private boolean hasHeader;
    private Navigator listener;
    /**
     * True when entry 2 is left out of the list; it enables the one-row shift for rows after row 4
     * on tablets or row 2 on phones.
     */
    private boolean showAlternateLayout;

    public NavigationDrawerAdapter(ArrayList<NavigationItem> navItems, int autoSelectedIndex, boolean withHeader, Navigator l, boolean withoutEntryTwo)
    {
        items = navItems;
        selectedIndex = autoSelectedIndex;
        hasHeader = withHeader;
        listener = l;
        showAlternateLayout = withoutEntryTwo;
    }

    public NavigationItem getNavItem(int position)
    {
        return items.get(position);
    }

    /**
     * After this call, clicks are ignored because onItemClick checks the listener for null.
     */
    public void release()
    {
        items = null;
        listener = null;
    }

    @Override
    public int getCount()
    {
        // One extra row for the header at position 0.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position)
    {
        // Row 0 is the header and has no item behind it.
        return position > 0 ? getNavItem(position - 1) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        try
        {
            // On first use the child views are found once and cached in a ViewHolder; recycled
            // rows read them back from the tag.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.slide_menu_row, null);

                holder = new ViewHolder(this);

                holder.icon = (ImageView) convertView.findViewById(R.id.nav_icon);
                holder.title = (TextView) convertView.findViewById(R.id.nav_title);
                holder.selectedMarker = convertView.findViewById(R.id.selected_marker);
                holder.root = convertView.findViewById(R.id.root);
                holder.divider = convertView.findViewById(R.id.divider);
                holder.firstRow = convertView.findViewById(R.id.first_row);
                holder.secondRow = convertView.findViewById(R.id.second_row);
                holder.drawerTitle = (TextView) convertView.findViewById(R.id.nav_drawer_title);

                convertView.setTag(holder);
            }
            else
                holder = (ViewHolder) convertView.getTag();

            // Reset on every bind because a recycled row may still carry the selected background
            // set further down.
            holder.root.setBackgroundColor(Color.parseColor("#efefef"));

            if (position == 0)
            {
                if (hasHeader)
                    holder.drawerTitle.setText(R.string.app_name);
                else
                    holder.drawerTitle.setText(R.string.app_name);
            }

            if (position > 0)
            {
                NavigationItem item = getNavItem(position - 1);

                // Each bind first restores the unselected look (rows shown, icon, title colour,
                // marker, selector), since the recycled view may have shown another row.
                holder.secondRow.setVisibility(View.VISIBLE);
                holder.firstRow.setVisibility(View.GONE);
                holder.icon.setImageResource(item.getIconRes());
                holder.title.setText(item.getTitle());
                holder.selectedMarker.setVisibility(View.GONE);
                holder.title.setTextColor(Color.parseColor("#3e3e3e"));
                holder.secondRow.setBackgroundResource(R.drawable.slide_menu_row_selector);

                // Example: a phone with entry 2 absent and selectedIndex 5 (entry 4). Row 4 shows
                // items[3], which is entry 4. Since 4 > 2, the row is compared with 5 - 1,
                // matches, and is highlighted. Rows up to the threshold compare with selectedIndex
                // directly.
                if ((showAlternateLayout && hasHeader && position > 4 && position == selectedIndex - 1)
                        || (showAlternateLayout && !hasHeader && position > 2 && position == selectedIndex - 1)
                        || (showAlternateLayout && hasHeader && position <= 4 && position == selectedIndex)
                        || (showAlternateLayout && !hasHeader && position <= 2 && position == selectedIndex)
                        || (!showAlternateLayout && position == selectedIndex))
                {
                    holder.selectedMarker.setVisibility(View.VISIBLE);
                    // Resource 0 removes the selector drawable so the selected background colour
                    // shows through.
                    holder.secondRow.setBackgroundResource(0);
                    holder.root.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    holder.icon.setImageResource(item.getActiveIconRes());
                    holder.title.setTextColor(Color.parseColor("#ad1457"));
                }

                // Hidden first so a recycled row does not keep a divider its new item lacks.
                holder.divider.setVisibility(View.GONE);

                if (item.hasDivider())
                    holder.divider.setVisibility(View.VISIBLE);
            }
            else
            {
                // The header row shows only the first row and always has a divider.
                holder.secondRow.setVisibility(View.GONE);
                holder.firstRow.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            AppUtils.logError(e, "navdrawerlistener - getView - failed");
        }

        return convertView;
    }

    /**
     * Maps the clicked row to full-menu numbering and calls the Navigator method for that
     * position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            // Converts the row into full-list numbering. Example: extended on, optional off, row 5
            // shows entry 3 and becomes 6, which matches case 6 and opens entry 3. Clicking
            // the current entry or row 0, or clicking after release, does nothing.
            if ((showAlternateLayout && hasHeader && position > 4) || (showAlternateLayout && !hasHeader && position > 2))
                ++position;

            // each case opens the route of the nav_drawer_items entry its row shows
            if (position != selectedIndex && listener != null)
            {
                // The tablet order has 13 rows and the phone order 11.
                if (hasHeader)
                {
                    // Tablet full order: row 1 is entry 0, rows 2–3 are entries 11 and 12, rows
                    // 4–10 are entries 1 to 7, row 11 is entry 13, and rows 12–13 are entries 9
                    // and 10.
                    switch (position)
                    {
                        case 1:
                            listener.openMainCategories(listener.getContext());
                            break;
                        case 2:
                            listener.openChallenges(listener.getContext());
                            break;
                        case 3:
                            listener.openRewards(listener.getContext());
                            break;
                        case 4:
                            // Entry 1 routes to openProfileOrDiary in both orders, here at row 4
                            // and at row 2 on phones.
                            listener.openProfileOrDiary(listener.getContext());
                            break;
                        case 5:
                            listener.openDiary(listener.getContext());
                            break;
                        case 6:
                            listener.openTracking(listener.getContext());
                            break;
                        case 7:
                            listener.openAvatarCustomization(listener.getContext());
                            break;
                        case 8:
                            listener.openReminders(listener.getContext());
                            break;
                        case 9:
                            listener.openPictures(listener.getContext());
                            break;
                        case 10:
                            listener.openSOS(listener.getContext());
                            break;
                        case 11:
                            listener.openPanicButton(listener.getContext());
                            break;
                        case 12:
                            listener.openSettings(listener.getContext());
                            break;
                        case 13:
                            listener.openFeedback(listener.getContext());
                            break;
                    }
                }
                else
                {
                    // Phone full order: rows 1–11 show entries 0 to 10. Entry 8 therefore sits at
                    // row 9 and opens openUpgradePrompt; tablets replace that entry with entry 13
                    // at row 11, which opens openPanicButton.
                    switch (position)
                    {
                        case 1:
                            listener.openMainCategories(listener.getContext());
                            break;
                        case 2:
                            listener.openProfileOrDiary(listener.getContext());
                            break;
                        case 3:
                            listener.openDiary(listener.getContext());
                            break;
                        case 4:
                            listener.openTracking(listener.getContext());
                            break;
                        case 5:
                            listener.openAvatarCustomization(listener.getContext());
                            break;
                        case 6:
                            listener.openReminders(listener.getContext());
                            break;
                        case 7:
                            listener.openPictures(listener.getContext());
                            break;
                        case 8:
                            listener.openSOS(listener.getContext());
                            break;
                        case 9:
                            listener.openUpgradePrompt(listener.getContext());
                            break;
                        case 10:
                            listener.openSettings(listener.getContext());
                            break;
                        case 11:
                            listener.openFeedback(listener.getContext());
                            break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.logError(e, "navdrawerlistener - onitemclick - failed");
        }
    }
}
