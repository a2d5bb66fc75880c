/*
 * Supplies the rows of a CListGalleryView from the gallery's content items. An item whose template
 * type is 1 becomes a banner built from the template's goods: square image, title, price, and
 * struck-through original price. Any other item becomes a plain row with its image, title and
 * summary. Rows are reused through view holders kept in each view's tag, and the holder class is
 * checked so a recycled banner is never refilled as a plain row or the reverse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * List of ContentInfo rows that getCount, getItem and getView index into.
     */
    ArrayList data;
    private CListGalleryView gallery;
    private BaseActivity activity;

    public GalleryAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        this.data = CListGalleryView.getContentItems(gallery);
        this.activity = activity;
        // One inflater serves both row layouts.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return data.size();
    }

    @Override
    public final Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids follow positions, not items.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo item = (ContentInfo) data.get(position);
        // This stays false unless the type-1 case runs. Every other item, including other template
        // types, goes to the plain-row branch below.
        boolean isSpecialTemplate = false;
        GalleryBannerHolder bannerHolder = null;
        GalleryItemHolder itemHolder = null;

        View v = convertView;
        // A null template or type 0 skips the switch. Only type 1 has a case, so type 2, for
        // example, falls through to the plain row.
        if (item.template != null && item.template.type != 0) {
            switch (item.template.type) {
            case 1:
                isSpecialTemplate = true;
                // convertView is reused only when its tag is a banner holder; a plain row or an
                // untagged view is replaced by a fresh inflation.
                if (v == null || v.getTag() == null
                        || !(v.getTag() instanceof GalleryBannerHolder)) {
                    bannerHolder = new GalleryBannerHolder(this);
                    v = inflater.inflate(R.layout.gallery_item_banner, null);
                    bannerHolder.image = (ImageView) v
                            .findViewById(R.id.listimage);
                    bannerHolder.title = (TextView) v
                            .findViewById(R.id.listtitle);
                    bannerHolder.subtitle = (TextView) v
                            .findViewById(R.id.listsubtitle);
                    bannerHolder.price = (TextView) v
                            .findViewById(R.id.listprice);
                    // The title width is fixed at three fifths of the screen: 720 px gives 720 * 3
                    // / 5 = 432 px. Multiplying before dividing keeps 3/5 from truncating to 0.
                    bannerHolder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
                    v.setTag(bannerHolder);
                } else {
                    bannerHolder = (GalleryBannerHolder) v.getTag();
                }
                // An empty image URL hides the image view. Otherwise the view is forced square at
                // the gallery's image width, and the image is requested at that width.
                if (!item.template.goods.imageUrl.equals("")) {
                    bannerHolder.image.setVisibility(View.VISIBLE);
                    bannerHolder.image.getLayoutParams().width = CListGalleryView
                            .getImageWidth(gallery);
                    bannerHolder.image.getLayoutParams().height = CListGalleryView
                            .getImageWidth(gallery);
                    activity.imageLoader.load(activity, ApiClient.getImageUrl(activity,
                            item.template.goods.imageUrl, CListGalleryView.getImageWidth(gallery), 0), bannerHolder.image,
                            activity.defaultImage, CListGalleryView.getImageWidth(gallery), 0,
                            null, 0);
                } else {
                    bannerHolder.image.setVisibility(View.GONE);
                }
                if (!item.template.goods.title.equals("")) {
                    bannerHolder.title.setVisibility(View.VISIBLE);
                    // Html.fromHtml renders any markup in the goods title.
                    bannerHolder.title.setText(Html.fromHtml(item.template.goods.title));
                } else {
                    bannerHolder.title.setVisibility(View.GONE);
                }
                if (!item.template.goods.price.equals("")) {
                    bannerHolder.subtitle.setVisibility(View.VISIBLE);
                    // The current price is shown after the goods_price prefix string.
                    bannerHolder.subtitle
                            .setText(activity.getString(R.string.goods_price)
                                    + item.template.goods.price);
                } else {
                    bannerHolder.subtitle.setVisibility(View.GONE);
                }
                // The original price shows only when it is neither "0" nor empty, and it is drawn
                // with strike-through.
                if (!item.template.goods.originalPrice.equals("0") && !item.template.goods.originalPrice.equals("")) {
                    bannerHolder.price.setVisibility(View.VISIBLE);
                    bannerHolder.price.setText(activity
                            .getString(R.string.goods_price) + item.template.goods.originalPrice);
                    bannerHolder.price.getPaint().setFlags(
                            Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    bannerHolder.price.setVisibility(View.GONE);
                }
                break;
            }
        }

        // Plain-row path, used for every item the banner case did not handle.
        if (!isSpecialTemplate) {
            ApiClient.log("大图轮播列表 view new");
            // convertView is reused only when it carries a plain-row holder; a banner view is
            // never refilled here.
            if (v == null || v.getTag() == null
                    || !(v.getTag() instanceof GalleryItemHolder)) {
                itemHolder = new GalleryItemHolder(this);
                v = inflater.inflate(R.layout.gallery_item, null);
                itemHolder.image = (ImageView) v.findViewById(R.id.listimage);
                // A minimum width and height of the image width keep the cell square before the
                // image arrives.
                itemHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));
                itemHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));
                itemHolder.name = (TextView) v.findViewById(R.id.gallery_name);
                itemHolder.subtitle = (TextView) v.findViewById(R.id.gallery_subtitle);
                v.setTag(itemHolder);
            } else {
                itemHolder = (GalleryItemHolder) v.getTag();
            }
            // The image is requested sized to the gallery's image width and height.
            activity.imageLoader.load(activity, ApiClient.getImageUrl(activity,
                    item.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)),
                    itemHolder.image, activity.defaultImage, 0, 0, null, 0);
            // Visibility is set on both paths, because a recycled row may have hidden the view for
            // an earlier item.
            if (item.title.equals("")) {
                itemHolder.name.setVisibility(View.GONE);
            } else {
                itemHolder.name.setVisibility(View.VISIBLE);
                itemHolder.name.setText(Html.fromHtml(item.title));
            }
            if (item.summary.equals("")) {
                itemHolder.subtitle.setVisibility(View.GONE);
            } else {
                itemHolder.subtitle.setVisibility(View.VISIBLE);
                itemHolder.subtitle.setText(Html.fromHtml(item.summary));
            }
        }
        // a row opens its item as a grid's cell does
        v.setOnClickListener(new GridImageClickListener(activity, item));
        return v;
    }
}
