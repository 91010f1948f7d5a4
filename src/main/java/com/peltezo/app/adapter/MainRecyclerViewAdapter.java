/*
 * Shows the items of an Android Menu as RecyclerView rows, one row per item, all drawn with one of
 * six layouts picked by the type given to the constructor. onCreateViewHolder inflates the layout
 * for that type and wraps it in one of three inner holders. onBindViewHolder fills the holder from
 * the menu item at that position. Each holder reads the badge counts and version name from the
 * SettingManager singleton. A tap on a row redraws every row and then passes the tapped MenuItem
 * to the listener the holder was built with.
 */
package com.peltezo.app.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.peltezo.app.R;
import com.peltezo.app.setting.SettingManager;

/**
 * One adapter instance serves one menu in one display style, since getItemViewType returns the
 * same type for every position.
 */
public class MainRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes passed to the constructor; onCreateViewHolder and onBindViewHolder switch on
     * them, so a value outside 0 to 5 makes onCreateViewHolder throw.
     */
    public static final int TYPE_HOT_ENQUIRY = 0;
    public static final int TYPE_TERMINAL_SERVICE = 1;
    public static final int TYPE_TERMINAL_INFORMATION = 2;
    public static final int TYPE_APP_ICON = 3;
    public static final int TYPE_LEFT_MENU = 4;
    public static final int TYPE_LEFT_MENU_APP_ICON = 5;

    private Context mContext;
    private Menu mMenu;
    private int mType;
    /**
     * Read only when a holder is created, so a listener set after holders exist never reaches
     * those holders.
     */
    private NavigationView.OnNavigationItemSelectedListener mListener;

    /**
     * The context is kept for the holders' resource lookups and the package check; the menu is not
     * copied, so changes to it show after the next notify call.
     */
    public MainRecyclerViewAdapter(Context context, Menu menu, int type) {
        mContext = context;
        mMenu = menu;
        mType = type;
    }

    /**
     * Call this before the RecyclerView first lays out rows; holders made earlier keep a null
     * listener and ignore taps.
     */
    public void setDrawerListener(NavigationView.OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * The argument is treated as a position, not a menu item id: with a 5-item menu, 0 to 4 pass
     * and 5 throws.
     */
    public void setSelectedItem(int itemId) {
        if (itemId < 0 || itemId >= mMenu.size()) {
            throw new IllegalArgumentException("Cannot find the menu item");
        }

        // No selection state is stored; this only rebinds every row.
        notifyDataSetChanged();
    }

    public void deselectItem() {
        notifyDataSetChanged();
    }

    /**
     * Hot enquiry and terminal service rows use the layout without top margin, terminal
     * information uses the margined one, and both app-icon types share one layout, with the flag
     * telling their holders apart.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = null;

        switch (viewType) {
            case TYPE_HOT_ENQUIRY: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu_without_margin_top, parent, false);
                return new MenuItemViewHolder(v, mListener, mMenu);
            }
            case TYPE_TERMINAL_SERVICE: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu_without_margin_top, parent, false);
                return new MenuItemViewHolder(v, mListener, mMenu);
            }
            case TYPE_TERMINAL_INFORMATION: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu, parent, false);
                return new MenuItemViewHolder(v, mListener, mMenu);
            }
            case TYPE_APP_ICON: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_icon, parent, false);
                return new AppIconViewHolder(mContext, v, mListener, mMenu, false);
            }
            case TYPE_LEFT_MENU: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_menu, parent, false);
                return new LeftMenuViewHolder(v, mListener, mMenu);
            }
            case TYPE_LEFT_MENU_APP_ICON: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_icon, parent, false);
                return new AppIconViewHolder(mContext, v, mListener, mMenu, true);
            }
            default:
                break;
        }

        // Reached only for a type code not in the switch.
        throw new IllegalStateException("Invalid view type");
    }

    /**
     * Each case takes the item at the same position and differs only in the holder class it casts
     * to, which must match the one onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuItem menuItem = null;

        // cast holder to its view holder type and bind the menu item
        switch (holder.getItemViewType()) {
            case TYPE_HOT_ENQUIRY: {
                menuItem = mMenu.getItem(position);

                ((MenuItemViewHolder) holder).bindObject(menuItem);
                break;
            }
            case TYPE_TERMINAL_SERVICE: {
                menuItem = mMenu.getItem(position);

                ((MenuItemViewHolder) holder).bindObject(menuItem);
                break;
            }
            case TYPE_TERMINAL_INFORMATION: {
                menuItem = mMenu.getItem(position);

                ((MenuItemViewHolder) holder).bindObject(menuItem);
                break;
            }
            case TYPE_APP_ICON: {
                menuItem = mMenu.getItem(position);

                ((AppIconViewHolder) holder).bindObject(menuItem);
                break;
            }
            case TYPE_LEFT_MENU: {
                menuItem = mMenu.getItem(position);

                ((LeftMenuViewHolder) holder).bindObject(menuItem);
                break;
            }
            case TYPE_LEFT_MENU_APP_ICON: {
                menuItem = mMenu.getItem(position);

                ((AppIconViewHolder) holder).bindObject(menuItem);
                break;
            }
            default:
                break;
        }
    }

    // This method returns the number of menu items in the adapter.
    @Override
    public int getItemCount() {
        // An empty menu gives no rows, so no holder is ever created or bound.
        return mMenu.size();
    }

    // This method returns the type of the view for each position.
    @Override
    public int getItemViewType(int position) {
        // The position is not used, so every row shares the constructor's type and RecyclerView
        // reuses holders across all positions.
        return mType;
    }

    /**
     * Holder for plain menu rows with title, icon and an optional count badge.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Menu mMenu;
        public NavigationView.OnNavigationItemSelectedListener mNavigationItemSelectedListener;

        View mRoot;
        public TextView mTitle;
        public ImageView mIcon;
        public TextView txtCounter;

        public MenuItemViewHolder(View itemView, NavigationView.OnNavigationItemSelectedListener listener, Menu menu) {
            super(itemView);

            mNavigationItemSelectedListener = listener;
            mMenu = menu;

            mTitle = itemView.findViewById(R.id.item_text);
            mIcon = itemView.findViewById(R.id.item_image);
            txtCounter = itemView.findViewById(R.id.item_counter);

            // The holder itself handles taps on the whole row.
            itemView.setOnClickListener(this);

            mRoot = itemView;
        }

        /**
         * Only the announcement and terminal-notice items can show a badge; every other item hides
         * the counter, so a recycled row never keeps an old count.
         */
        public void bindObject(MenuItem menuItem) {
            mTitle.setText(menuItem.getTitle());

            Drawable icon = menuItem.getIcon();
            mIcon.setImageDrawable(icon);

            if (menuItem.getItemId() == R.id.nav_announcement) {
                // A count of 3 shows "3"; zero or a negative count hides the counter but, being
                // INVISIBLE rather than GONE, keeps its space in the layout.
                if (SettingManager.getInstance().getAnnouncementBadge() > 0) {
                    txtCounter.setVisibility(View.VISIBLE);
                    txtCounter.setText(String.valueOf(SettingManager.getInstance().getAnnouncementBadge()));
                } else {
                    txtCounter.setVisibility(View.INVISIBLE);
                }
            } else if (menuItem.getItemId() == R.id.nav_terminal_notice) {
                if (SettingManager.getInstance().getTerminalBadge() > 0) {
                    txtCounter.setVisibility(View.VISIBLE);
                    txtCounter.setText(String.valueOf(SettingManager.getInstance().getTerminalBadge()));
                } else {
                    txtCounter.setVisibility(View.INVISIBLE);
                }
            } else {
                txtCounter.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (null != mNavigationItemSelectedListener) {
                // Rows are refreshed before the listener runs, and a missing listener skips both
                // steps.
                notifyDataSetChanged();
                // getLayoutPosition is the row index, which matches the menu index because rows
                // map one to one onto menu items.
                mNavigationItemSelectedListener.onNavigationItemSelected(mMenu.getItem(getLayoutPosition()));
            }
        }
    }

    /**
     * Holder for app-icon rows; mLeftMenu picks between the left-menu and bottom-menu styles.
     */
    public class AppIconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These three arrays are parallel: index i pairs a package name with its installed image
         * and its not-installed image, and assignOtherAppImg uses indexes 0, 1 and 2.
         */
        String[] arrAppId = new String[]{
                "com.peltezo.barge",
                "com.peltezo.cms",
                "com.peltezo.ero"
        };
        int[] arrImgId = new int[]{
                R.drawable.menu_barge_gray,
                R.drawable.menu_cms_gray,
                R.drawable.menu_egate_gray
        };

        int[] arrNeedDownloadImgId = new int[]{
                R.drawable.menu_barge_need_download,
                R.drawable.menu_cms_need_download,
                R.drawable.menu_egate_need_download
        };

        public Menu mMenu;
        public NavigationView.OnNavigationItemSelectedListener mNavigationItemSelectedListener;

        View mRoot;
        public boolean mLeftMenu;
        public LinearLayout mLayout;
        public TextView mTitle;
        public ImageView mIcon;

        private Context context;

        /**
         * The context passed in is the adapter's own, so the package check and the resource
         * lookups use the same context.
         */
        public AppIconViewHolder(Context context, View itemView, NavigationView.OnNavigationItemSelectedListener listener, Menu menu, boolean leftMenu) {
            super(itemView);

            this.context = context;
            mNavigationItemSelectedListener = listener;
            mMenu = menu;

            mLayout = itemView.findViewById(R.id.item_layout);
            mTitle = itemView.findViewById(R.id.item_text);
            mIcon = itemView.findViewById(R.id.item_image);


            itemView.setOnClickListener(this);

            mRoot = itemView;
            mLeftMenu = leftMenu;
        }

        /**
         * In left-menu mode the nav_hkiport item gets a fixed gray drawable instead of its menu
         * icon, and nav_more gets the header-text background; in bottom mode only nav_hkiport is
         * styled, with white text on that background.
         */
        public void bindObject(MenuItem menuItem) {
            // display home screen image and title according to the display mode (left menu or bottom menu)
            Drawable icon = menuItem.getIcon();
            if (mLeftMenu) {
                // left menu display mode
                if (menuItem.getItemId() == R.id.nav_hkiport) {
                    mIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.menu_hkiport_gray));
                    mTitle.setText(menuItem.getTitle());

                } else if (menuItem.getItemId() == R.id.nav_more) {
                    mIcon.setImageDrawable(icon);
                    mTitle.setBackgroundColor(mContext.getResources().getColor(R.color.header_txt));
                    mTitle.setText(menuItem.getTitle());

                } else {
                    // Any item not handled above falls through to the install check, which also
                    // covers items that are not app shortcuts.
                    assignOtherAppImg(menuItem);
                }
            } else {
                // bottom menu display mode
                if (menuItem.getItemId() == R.id.nav_hkiport) {
                    mIcon.setImageDrawable(icon);
                    mTitle.setBackgroundColor(mContext.getResources().getColor(R.color.header_txt));
                    mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                    mTitle.setText(menuItem.getTitle());
                } else {
                    // Same fallback as left-menu mode, so the three app items look alike in both
                    // styles.
                    assignOtherAppImg(menuItem);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (null != mNavigationItemSelectedListener) {
                notifyDataSetChanged();
                mNavigationItemSelectedListener.onNavigationItemSelected(mMenu.getItem(getLayoutPosition()));
            }
        }

        /**
         * For the three app items the image depends on whether that package is installed, and the
         * title gets a leading asterisk; for example, if the package at index 1 is missing, the
         * cms item shows arrNeedDownloadImgId[1].
         */
        private void assignOtherAppImg(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.nav_hkiport_barge) {
                mIcon.setImageDrawable(mContext.getResources().getDrawable(
                        checkIsAppInstalled(context, arrAppId[0]) ? arrImgId[0] : arrNeedDownloadImgId[0]));
                mTitle.setText("*" + menuItem.getTitle());

            } else if (menuItem.getItemId() == R.id.nav_hkiport_cms) {
                mIcon.setImageDrawable(mContext.getResources().getDrawable(
                        checkIsAppInstalled(context, arrAppId[1]) ? arrImgId[1] : arrNeedDownloadImgId[1]));
                mTitle.setText("*" + menuItem.getTitle());

            } else if (menuItem.getItemId() == R.id.nav_hkiport_egate) {
                mIcon.setImageDrawable(mContext.getResources().getDrawable(
                        checkIsAppInstalled(context, arrAppId[2]) ? arrImgId[2] : arrNeedDownloadImgId[2]));
                mTitle.setText("*" + menuItem.getTitle());

            } else {
                // Any other item keeps its menu icon and title.
                mIcon.setImageDrawable(menuItem.getIcon());
                mTitle.setText(menuItem.getTitle());
            }
        }

        /**
         * Returns true when the package manager knows the package and false when
         * getApplicationInfo throws NameNotFoundException; other exceptions are not caught here.
         */
        private boolean checkIsAppInstalled(Context ctx, String appId) {
            boolean installed = false;

            try {
                // The returned info is discarded; only whether the call throws matters.
                ctx.getPackageManager().getApplicationInfo(appId, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }

            return installed;
        }
    }

    /**
     * Holder for left-menu rows; it differs from the plain holder in the version row and in having
     * no badge.
     */
    public class LeftMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Menu mMenu;
        public NavigationView.OnNavigationItemSelectedListener mNavigationItemSelectedListener;
        public LinearLayout mMainLayout;

        View mRoot;
        public TextView mTitle;
        public ImageView mIcon;

        public LeftMenuViewHolder(View itemView, NavigationView.OnNavigationItemSelectedListener listener, Menu menu) {
            super(itemView);

            mNavigationItemSelectedListener = listener;
            mMenu = menu;

            mTitle = itemView.findViewById(R.id.item_text);
            mIcon = itemView.findViewById(R.id.item_image);
            // The row's outer layout, whose background the version row sets to white.
            mMainLayout = itemView.findViewById(R.id.menu_layout);

            itemView.setOnClickListener(this);

            mRoot = itemView;
        }

        /**
         * The nav_version item ignores its menu title and shows the version_no string, a space and
         * the version name from SettingManager; every item, the version row included, shows its
         * menu icon.
         */
        public void bindObject(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.nav_version) {
                mTitle.setText(mContext.getResources().getString(R.string.version_no) + " " + SettingManager.getInstance().getVersionName());
                mMainLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                mTitle.setText(menuItem.getTitle());
            }

            Drawable icon = menuItem.getIcon();
            mIcon.setImageDrawable(icon);
        }

        /**
         * Same tap flow as the other holders: refresh all rows, then pass the item at this row's
         * position.
         */
        @Override
        public void onClick(View v) {
            if (null != mNavigationItemSelectedListener) {
                notifyDataSetChanged();
                mNavigationItemSelectedListener.onNavigationItemSelected(mMenu.getItem(getLayoutPosition()));
            }
        }
    }
}
