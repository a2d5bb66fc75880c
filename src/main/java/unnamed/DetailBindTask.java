/*
 * Binds a loaded DetailResponse into the detail page: the author header, either the post's own
 * photo or a reposted-post panel, the count tabs, the current tab's first page and the action
 * buttons. Each listener created here keeps this task and reads its activity, view and response
 * when it is tapped. The view's mode picks whether the comment list or the repost list is built
 * now; ShowTabOneTask and ShowTabTwoTask build the other list later from the same response. A null
 * response changes nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

public final class DetailBindTask implements Runnable {
	/**
	 * These three fields are read by every listener and tab task that this class creates.
	 */
	final WeiboDetailPageView view;
	final DetailResponse response;
	final BaseActivity activity;

	public DetailBindTask(WeiboDetailPageView view, DetailResponse response, BaseActivity activity) {
		this.view = view;
		this.response = response;
		this.activity = activity;
	}

	public final void run() {
		if (this.response != null) {
			if (this.response.detail != null) {
				Tweet tweet = this.response.detail;
				if (tweet.author != null) {
					// An empty avatar URL leaves the header avatar as it is, with no tap handler.
					if (!tweet.author.avatarUrl.equals("")) {
						// The header avatar is requested at 48 dp, converted to pixels, square.
						int pixel = BitmapCompressor.dpToPx(this.activity, 48.0f);
						WeiboDetailPageView.getActivity(this.view).imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, tweet.author.avatarUrl, pixel, pixel), WeiboDetailPageView.getAvatarView(this.view), WeiboDetailPageView.getActivity(this.view).defaultImage, 0, 0, null, 0);
						WeiboDetailPageView.getAvatarView(this.view).setOnClickListener(new AuthorAvatarClickListener(this, tweet));
					}
					if (!tweet.author.name.equals("")) {
						WeiboDetailPageView.getNameView(this.view).setText(tweet.author.name);
						WeiboDetailPageView.getNameView(this.view).setOnClickListener(new AuthorNameClickListener(this, tweet));
					}
					// The post's linked text segments are written into the view returned by
					// getTimeView.
					if (!(tweet.segments == null || tweet.segments.size() == 0)) {
						WeiboDetailPageView.setLinkedText(this.view, tweet.segments, WeiboDetailPageView.getTimeView(this.view));
					}
				}
				// The post's own image takes precedence; without one, the repost panel shows when
				// a repost exists, and otherwise both the photo and the panel are hidden. Example:
				// a post with no image but with a reTweet shows the panel and hides the photo.
				if (tweet.image == null || tweet.image.url.equals("")) {
					if (tweet.reTweet == null) {
						WeiboDetailPageView.getPhotoLayout(this.view).setVisibility(View.GONE);
						WeiboDetailPageView.getPhotoView(this.view).setVisibility(View.GONE);
					} else {
						WeiboDetailPageView.getPhotoLayout(this.view).setVisibility(View.VISIBLE);
						WeiboDetailPageView.getPhotoView(this.view).setVisibility(View.GONE);
						Tweet retweet;
						if (tweet.reTweet != null) {
							retweet = tweet.reTweet;
							// a repost of a post whose writer is gone has no author: no name shows
							if (retweet.author != null && !retweet.author.name.equals("")) {
								WeiboDetailPageView.getTextContent(this.view).setVisibility(View.VISIBLE);
								WeiboDetailPageView.getTextContent(this.view).setText(retweet.author.name);
								WeiboDetailPageView.getTextContent(this.view).setOnClickListener(new RetweetNameClickListener(this, retweet));
							} else {
								WeiboDetailPageView.getTextContent(this.view).setVisibility(View.GONE);
							}
							// The reposted post's linked segments go into the source view, which
							// is hidden when there are none.
							if (retweet.segments != null && retweet.segments.size() != 0) {
								WeiboDetailPageView.getSourceView(this.view).setVisibility(View.VISIBLE);
								WeiboDetailPageView.setLinkedText(this.view, retweet.segments, WeiboDetailPageView.getSourceView(this.view));
							} else {
								WeiboDetailPageView.getSourceView(this.view).setVisibility(View.GONE);
							}
							// The reposted image is loaded into the view from getVideoIcon at 150
							// dp square, and tapping it opens the image full size.
							if (retweet.image == null || retweet.image.url.equals("")) {
								WeiboDetailPageView.getVideoIcon(this.view).setVisibility(View.GONE);
							} else {
								WeiboDetailPageView.getVideoIcon(this.view).setVisibility(View.VISIBLE);
								int pixel = BitmapCompressor.dpToPx(this.activity, 150.0f);
								WeiboDetailPageView.getActivity(this.view).imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, retweet.image.url, pixel, pixel), WeiboDetailPageView.getVideoIcon(this.view), WeiboDetailPageView.getActivity(this.view).defaultImage, 0, 0, null, 0);
								WeiboDetailPageView.getVideoIcon(this.view).setOnClickListener(new RetweetImageClickListener(this, retweet));
							}
							// The panel shows the reposted post's own counts: the comment prefix
							// plus commentNumber, then the retweet prefix plus forwardNumber.
							WeiboDetailPageView.getLikeCountView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.home_item_comment_prefix) + retweet.commentNumber);
							WeiboDetailPageView.getRepostCountView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.home_item_retweet_prefix) + retweet.forwardNumber);
						}
					}
				} else {
					// The post's own photo is loaded at 150 dp square and opens full size when
					// tapped.
					WeiboDetailPageView.getPhotoView(this.view).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getPhotoLayout(this.view).setVisibility(View.GONE);
					int pixel = BitmapCompressor.dpToPx(this.activity, 150.0f);
					WeiboDetailPageView.getActivity(this.view).imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, tweet.image.url, pixel, pixel), WeiboDetailPageView.getPhotoView(this.view), WeiboDetailPageView.getActivity(this.view).defaultImage, 0, 0, null, 0);
					WeiboDetailPageView.getPhotoView(this.view).setOnClickListener(new CommentImageClickListener(this, tweet));
				}
				// The creation time is written into the view from getCommentCountView; an empty
				// time leaves that view's earlier text.
				if (!tweet.createAt.equals("")) {
					WeiboDetailPageView.getCommentCountView(this.view).setText(tweet.createAt);
				}
				// The repost tab carries the repost count. The comment tab carries the comment
				// count and starts in the selected colour, which matches tab one.
				WeiboDetailPageView.getRepostTabView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.home_item_retweet_prefix) + ":" + tweet.forwardNumber);
				// Each tab's listener ignores taps while its own mode is already active.
				WeiboDetailPageView.getRepostTabView(this.view).setOnClickListener(new ShowTabTwoClickListener(this));
				WeiboDetailPageView.getCommentTabView(this.view).setTextColor(this.view.getResources().getColor(R.color.tab_selected));
				WeiboDetailPageView.getCommentTabView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.home_item_comment_prefix) + ":" + tweet.commentNumber);
				WeiboDetailPageView.getCommentTabView(this.view).setOnClickListener(new ShowTabOneClickListener(this));
			}
			// Only the current mode's list is built here; the other adapter stays unset until its
			// tab is chosen, and the tab tasks check for that.
			switch (WeiboDetailPageView.getMode(this.view)) {
			case 1:
				// With no comments no adapter is set, so the list keeps whatever adapter it had.
				if (!(this.response.comments == null || this.response.comments.items.size() <= 0 )) {
					// The adapter wraps response.comments.items itself, so the hint added next
					// also lands in the response's list.
					WeiboDetailPageView.setCommentAdapter(this.view, new CommentAdapter2(this.view, this.activity, this.response.comments.items));
					if (this.response.comments.nextPage != null) {
						// A load-more hint is appended only when the server gave a next page;
						// CommentAppendTask later removes it as the last item.
						WeiboDetailPageView.getCommentAdapter(this.view).items.add(new HintItem(WeiboDetailPageView.getActivity(this.view).getString(R.string.status_list_more_hint)));
					}
					WeiboDetailPageView.getCommentList(this.view).setAdapter(WeiboDetailPageView.getCommentAdapter(this.view));
					this.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.view));
					break;
				}
				break;
			case 2:
				if (!(this.response.reposts == null || this.response.reposts.items.size() <= 0 )) {
					WeiboDetailPageView.setRepostAdapter(this.view, new CommentAdapter2(this.view, this.activity, this.response.reposts.items));
					if (this.response.reposts.nextPage != null) {
						WeiboDetailPageView.getRepostAdapter(this.view).items.add(new HintItem(WeiboDetailPageView.getActivity(this.view).getString(R.string.status_list_more_hint)));
						// In repost mode the next page value is also handed to the view through
						// setDetail.
						WeiboDetailPageView.setDetail(this.view, this.response.reposts.nextPage);
					}
					// Both modes share the comment list view; only the adapter differs.
					WeiboDetailPageView.getCommentList(this.view).setAdapter(WeiboDetailPageView.getRepostAdapter(this.view));
					this.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.view));
					break;
				}
				break;
			}
			// The like and repost areas react only when the response carries the matching action,
			// while the share area is always wired.
			if (this.response.firstAction != null) {
				WeiboDetailPageView.getLikeLayout(this.view).setOnClickListener(new FirstLinkClickListener(this));
			}
			if (this.response.secondAction != null) {
				WeiboDetailPageView.getRepostLayout(this.view).setOnClickListener(new SecondLinkClickListener(this));
			}
			WeiboDetailPageView.getShareLayout(this.view).setOnClickListener(new ShareClickListener5(this));
		}
	}
}
