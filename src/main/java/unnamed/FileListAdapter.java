package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
    final FileListActivity activity;
    private ArrayList items;
    private int layoutId;
    private LayoutInflater inflater;

    public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
        this.layoutId = 2130903075;
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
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
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View layout = convertView;
        if (layout == null) {
            LayoutInflater inflater = this.inflater;
            int layoutId = this.layoutId;
            layout = inflater.inflate(layoutId, parent, false);
        }
       String item = (String)this.items.get(position);
        if (item != null) {
            if (position % 2 == 1)
                layout.setBackgroundColor(layout.getResources().getColor(2131230752));
            else
                layout.setBackgroundColor(layout.getResources().getColor(2131230753));
            layout.setOnTouchListener(new FileItemTouchListener(this, position));
            TextView nameTextView = (TextView)layout.findViewById(2131296432);
            nameTextView.setVisibility(0);
            if (position > 0) {
                File file = new File((String)FileListActivity.getFilePaths(this.activity).get(position));
                if (file.isDirectory()) {
                    ImageView fileIcon = (ImageView)layout.findViewById(2131296442);
                    fileIcon.setImageDrawable(layout.getResources().getDrawable(2130837656));
                    layout.findViewById(2131296445).setVisibility(8);
                } else {
                    ImageView fileIcon = (ImageView)layout.findViewById(2131296442);
                    fileIcon.setImageDrawable(layout.getResources().getDrawable(2130837660));
                    TextView detailTextView = (TextView)layout.findViewById(2131296445);
                    Date date = new Date(file.lastModified());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Calendar months are zero-based
                    String dateStr = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[]{Integer.valueOf(cal.get(1)), Integer.valueOf(cal.get(2) + 1), Integer.valueOf(cal.get(5)), Integer.valueOf(cal.get(11)), Integer.valueOf(cal.get(12))});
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
                    detailTextView.setVisibility(0);
                }
                nameTextView.setText(file.getName());
            } else {
                ImageView fileIcon = (ImageView)layout.findViewById(2131296442);
                fileIcon.setImageDrawable(layout.getResources().getDrawable(2130837657));
                nameTextView.setText(2131165322);
                layout.findViewById(2131296445).setVisibility(8);
            }
            nameTextView.setMinLines(2);
            layout.findViewById(2131296443).setVisibility(8);
            layout.setOnClickListener(new FileItemClickListener(this, position));
        }
        return layout;
    }
}
