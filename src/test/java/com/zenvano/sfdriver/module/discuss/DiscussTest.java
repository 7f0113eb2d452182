/*
 * Exercises the comment screens of order D2024004 against the backend. DiscussDetailActivity,
 * opened on a chosen tag, filters comments by that tag; tapping the selected tag again returns to
 * all comments; liking a comment adds the user to the backend's likedBy list. SendDiscussActivity
 * keeps text typed before the tags load, turns a tapped tag into #tag text, and sends the comment
 * with its tags. The rating star on GrabOrderDetailsActivity opens RatingActivity. The tests read
 * screen fields directly and check results on the backend order row.
 */
package com.zenvano.sfdriver.module.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.module.details.OrderScreens;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.upIoad.Taps;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Comments of the open order D2024004 (one tagged 结款快, one 压车) and the rating of its shipper. */
@RunWith(RobolectricTestRunner.class)
public class DiscussTest extends OrderScreens {

    /**
     * The choose extra names the tag selected on open, and the wait requires all three tags plus a
     * list filtered down to one comment.
     */
    private static DiscussDetailActivity comments(String choose) throws InterruptedException {
        // as a tag of the order's details opens it
        DiscussDetailActivity screen = Robolectric.buildActivity(DiscussDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                        .putExtra("orderNo", "D2024004").putExtra("choose", choose)).setup().get();
        Taps.await(() -> screen.mFlowLayout.getChildCount() == 3 && screen.adapter.getData().size() == 1);
        return screen;
    }

    /**
     * Measures and lays out the list at 1080 by 2000 so its first row has a view, since a
     * RecyclerView holds no children before a layout pass. It always uses position 0, and id picks
     * a view inside that row.
     */
    private static View row(DiscussDetailActivity screen, int id) {
        screen.recycler_view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        screen.recycler_view.layout(0, 0, 1080, 2000);
        return screen.adapter.getViewByPosition(screen.recycler_view, 0, id);
    }

    @Test
    public void listsTheCommentsOfTheChosenTagAndLikesOne() throws Exception {
        DiscussDetailActivity screen = comments("压车");
        // Tag 2 shows its count in parentheses and starts selected because it was the chosen tag.
        assertEquals("压车(1)", ((TextView) screen.mFlowLayout.getChildAt(2)).getText().toString());
        assertTrue(screen.mFlowLayout.getChildAt(2).isSelected());
        assertEquals("赵师傅", screen.adapter.getData().get(0).getCommentUserName());

        // Tapping another tag reloads the list. The wait is on the new first author rather than
        // the size, since both filters hold one comment.
        Taps.tap(screen.mFlowLayout.getChildAt(1));
        Taps.await(() -> "刘师傅".equals(screen.adapter.getData().get(0).getCommentUserName()));
        assertEquals(1, screen.adapter.getData().size());
        assertEquals("[1]", screen.mFlowLayout.getSelectedList().toString());

        // row lays the list out again before each lookup, so the like count is read from the
        // current row view.
        Taps.tap(row(screen, R.id.ll_show_send));
        TextView likes = (TextView) row(screen, R.id.tv_like_number);
        Taps.await(() -> "2".contentEquals(likes.getText()));
        JsonObject liked = order("D2024004").getAsJsonArray("comments").get(0).getAsJsonObject();
        // likedBy keeps the earlier liker and adds 13800000001 after it.
        assertEquals("[\"13700000003\",\"13800000001\"]", liked.get("likedBy").toString());
    }

    @Test
    public void tappingTheSelectedTagAgainShowsAllComments() throws Exception {
        DiscussDetailActivity screen = comments("压车");
        // Tapping the tag that is already selected drops the filter, so tag 0 becomes the
        // selection and both comments show.
        Taps.tap(screen.mFlowLayout.getChildAt(2));
        Taps.await(() -> screen.adapter.getData().size() == 2);
        assertTrue(screen.mFlowLayout.getChildAt(0).isSelected());
        assertEquals("[0]", screen.mFlowLayout.getSelectedList().toString());
    }

    @Test
    public void typingBeforeTheTagsArriveIsKept() throws Exception {
        CountDownLatch typed = new CountDownLatch(1);
        // The route blocks the tag request until the latch opens, so the text gets typed while the
        // tags are still pending.
        backend.route("order/getCommentTags", request -> {
            typed.await();
            return backend.data.get("commonCommentTags");
        });
        SendDiscussActivity screen = Robolectric.buildActivity(SendDiscussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendDiscussActivity.class).putExtra("orderNo", "D2024004")).setup().get();
        screen.mEdittext.setText("#装货准时 ");
        // Releasing the latch lets the tags arrive after the typing, and the text must survive the
        // tag list being built.
        typed.countDown();
        Taps.await(() -> screen.mFlowLayout.getChildCount() == 4);
        assertEquals("#装货准时 ", screen.mEdittext.getText().toString());
    }

    @Test
    public void sendsACommentWithTheTappedTags() throws Exception {
        SendDiscussActivity screen = Robolectric.buildActivity(SendDiscussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendDiscussActivity.class).putExtra("orderNo", "D2024004")).setup().get();
        Taps.await(() -> screen.mFlowLayout.getChildCount() == 4 && screen.tv_goods_info.length() > 0);
        assertEquals("电子元件 | 20吨", screen.tv_goods_info.getText().toString());
        assertEquals("南山区", screen.tv_sender_city.getText().toString());

        // Tapping tag 1 writes #装货准时 followed by a space into the text and selects the tag.
        Taps.tap(screen.mFlowLayout.getChildAt(1));
        assertEquals("#装货准时 ", screen.mEdittext.getText().toString());
        assertTrue(screen.mFlowLayout.getChildAt(1).isSelected());
        screen.mEdittext.append("准时放货");
        Taps.tap(screen.findViewById(R.id.tvSend));
        Taps.await(screen::isFinishing);

        // The sent comment is the first in the order's list. Its tags hold the tag name without
        // the #, and the count of commentTags entry 2 reads 1.
        JsonObject sent = order("D2024004").getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("#装货准时 准时放货", sent.get("comment").getAsString());
        assertEquals("[\"装货准时\"]", sent.get("tags").toString());
        assertEquals("张师傅", sent.get("commentUserName").getAsString());
        assertEquals("1", order("D2024004").getAsJsonArray("commentTags").get(2).getAsJsonObject().get("count").getAsString());
    }

    @Test
    public void showsTheShippersRatingFromTheOrderDetails() throws Exception {
        GrabOrderDetailsActivity details = Robolectric.buildActivity(GrabOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GrabOrderDetailsActivity.class)
                        .putExtra("orderNo", "D2024004").putExtra("toDetail", "8")).setup().get();
        View star = details.findViewById(R.id.ll_rating_star);
        Taps.await(star::isShown);
        Taps.tap(star);
        Intent intent = next(details);
        // The star starts RatingActivity for the shipper's user id, 1003.
        assertEquals("1003", intent.getStringExtra("userId"));

        RatingActivity screen = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        Taps.await(() -> screen.tv_username.length() > 0);
        assertEquals("李先生", screen.tv_username.getText().toString());
        assertEquals(View.VISIBLE, screen.tv_is_real_name.getVisibility());
    }
}
