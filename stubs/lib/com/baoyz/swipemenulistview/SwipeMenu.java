/*
 * Stand-in for SwipeMenuListView's SwipeMenu (the library is not served here): the items of one
 * row's menu, in the order they were added; an item's index is its place in that order.
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
