/*
 * Gives each row of a SwipeRecyclerView a right-side delete menu and forwards menu clicks to an
 * optional listener. initSwipeRecycleView stores the context and width before registering the
 * creator, because the creator reads both fields each time it builds a row's menu.
 */
package com.quamemex.fq.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.quamemex.fq.R;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwipeRecyclerViewHelper {

    private Context context;
    /**
     * Menu item width in dp. It defaults to 70, is replaced by initSwipeRecycleView, and is
     * converted to pixels when each menu is built.
     */
    private int with = 70;
    private OnSwipeMenuClickListener onSwipeMenuClickListener;

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = DisplayUtil.dip2px(with);
            //右侧删除菜单
            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackgroundColorResource(R.color.color_EA425A).setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu gets an item; the left menu stays empty.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    public void initSwipeRecycleView(Context context, SwipeRecyclerView recyclerView, int with) {
        this.context = context;
        this.with = with;
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
    }

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes before the callback, so the row is restored even if the listener
            // removes or changes that item.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // direction is the side whose menu was clicked and position the item within it.
            // adapterPosition is the row.
            int position = menuBridge.getPosition();
            if (onSwipeMenuClickListener != null)
                onSwipeMenuClickListener.onItemClick(direction, position, adapterPosition);
        }
    };

    public void setOnSwipeMenuClickListener(OnSwipeMenuClickListener onSwipeMenuClickListener) {
        this.onSwipeMenuClickListener = onSwipeMenuClickListener;
    }

    public interface OnSwipeMenuClickListener {
        void onItemClick(int direction, int position, int adapterPosition);
    }
}
