/*
 * List adapter for a file browser. Each row shows either a parent-folder entry, or a file or
 * folder with an icon; file rows also show the modification time and size. The items list only
 * decides the row count, getItem and which rows are null. For rows after the first, the path is
 * read from the activity's file path list at the same position, so the two lists must stay
 * aligned, and row 0 is always shown as the parent entry. Rows alternate background colours and
 * get new touch and click listeners, bound to their position, every time they are bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.FileListActivity;
import cn.ralrotra.client2320362.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
    final FileListActivity activity;
    /**
     * Entries are cast to String in getView. A null entry skips all row binding.
     */
    private ArrayList items;
    private int layoutId;
    private LayoutInflater inflater;

    public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
        this.layoutId = R.layout.file_list_item;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so an id names a different entry once the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View layout = convertView;
        // A recycled row is reused as it is, so each branch below resets the icon, the name and
        // the detail visibility.
        if (layout == null) {
            layout = this.inflater.inflate(this.layoutId, parent, false);
        }
       String item = (String)this.items.get(position);
        if (item != null) {
            // Odd positions use list_row and even ones list_row_alt; for example, row 3 gets
            // list_row.
            if (position % 2 == 1)
                layout.setBackgroundColor(layout.getResources().getColor(R.color.list_row));
            else
                layout.setBackgroundColor(layout.getResources().getColor(R.color.list_row_alt));
            // New listeners are made on every bind so they carry this position rather than the one
            // the recycled view last showed.
            layout.setOnTouchListener(new FileItemTouchListener(this, position));
            TextView nameTextView = (TextView)layout.findViewById(R.id.item_title);
            nameTextView.setVisibility(View.VISIBLE);
            // Position 0 is never looked up as a file; it is always shown as the parent folder.
            if (position > 0) {
                // The path comes from the activity's list, not from items, at the same index.
                File file = new File((String)FileListActivity.getFilePaths(this.activity).get(position));
                if (file.isDirectory()) {
                    ImageView fileIcon = (ImageView)layout.findViewById(R.id.item_icon);
                    fileIcon.setImageDrawable(layout.getResources().getDrawable(R.drawable.ic_folder));
                    // Folders hide the detail line, which a recycled file row may have left
                    // visible.
                    layout.findViewById(R.id.item_detail).setVisibility(View.GONE);
                } else {
                    ImageView fileIcon = (ImageView)layout.findViewById(R.id.item_icon);
                    fileIcon.setImageDrawable(layout.getResources().getDrawable(R.drawable.ic_file));
                    TextView detailTextView = (TextView)layout.findViewById(R.id.item_detail);
                    Date date = new Date(file.lastModified());
                    Calendar cal = Calendar.getInstance();
                    // The time is read in the default time zone and shown as a four-digit year,
                    // then two-digit month, day, hour and minute.
                    cal.setTime(date);
                    // Calendar months are zero-based
                    String dateStr = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[]{Integer.valueOf(cal.get(Calendar.YEAR)), Integer.valueOf(cal.get(Calendar.MONTH) + 1), Integer.valueOf(cal.get(Calendar.DAY_OF_MONTH)), Integer.valueOf(cal.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(cal.get(Calendar.MINUTE))});
                    // The size is truncated to whole units in steps of 1024. For example, 1023
                    // stays in bytes, 1536 shows as 1KB, and 3,500,000 gives 3417 KB and then 3MB.
                    long fileSize = file.length();
                    String fileSizeStr;
                    if (fileSize < 1024L)
                        fileSizeStr = String.format("%d字节", new Object[]{Long.valueOf(fileSize)});
                    else if (fileSize >= 1024L && fileSize < 1048576L)
                        fileSizeStr = String.format("%dKB", new Object[]{Long.valueOf(fileSize / 1024L)});
                    else if (fileSize >= 1048576L)
                        fileSizeStr = String.format("%dMB", new Object[]{Long.valueOf(fileSize / 1024L / 1024L)});
                    else
                        fileSizeStr = "";
                    detailTextView.setText(dateStr + "    " + fileSizeStr);
                    // Made visible again because folder and parent rows hide this view.
                    detailTextView.setVisibility(View.VISIBLE);
                }
                nameTextView.setText(file.getName());
            } else {
                ImageView fileIcon = (ImageView)layout.findViewById(R.id.item_icon);
                fileIcon.setImageDrawable(layout.getResources().getDrawable(R.drawable.ic_folder_up));
                nameTextView.setText(R.string.parent_folder);
                layout.findViewById(R.id.item_detail).setVisibility(View.GONE);
            }
            nameTextView.setMinLines(2);
            // The extra view is hidden on every bound row, whatever its type.
            layout.findViewById(R.id.item_extra).setVisibility(View.GONE);
            layout.setOnClickListener(new FileItemClickListener(this, position));
        }
        return layout;
    }
}
