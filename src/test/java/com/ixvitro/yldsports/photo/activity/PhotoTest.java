package com.ixvitro.yldsports.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixvitro.yldsports.Activity.GoodsPhotographActivity;
import com.ixvitro.yldsports.Activity.TwoActivity2;
import com.ixvitro.yldsports.Activity.VoteTest;
import com.ixvitro.yldsports.Activity.VoteoPtionActivity;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.util.ImageSelectionState;
import com.ixvitro.yldsports.toosl.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Picking photos from the album and uploading them as a vote entry; viewing images full screen and saving one. */
public class PhotoTest extends AppTestBase {
	private static final int[] COLOURS = { 0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00, 0xff00ffff, 0xffff00ff,
			0xff800000, 0xff008000, 0xff000080, 0xff808000 };

	/** The device's media store, as far as the app uses it: images, each a file, listed newest first. */
	public static class DeviceMedia extends ContentProvider {
		final List<File> files = new ArrayList<>();
		File dir;

		@Override
		public boolean onCreate() {
			try {
				dir = Files.createTempDirectory("media").toFile();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int i = files.size() - 1; i >= 0; i--) {
				Object[] row = new Object[projection.length];
				for (int c = 0; c < projection.length; c++) {
					row[c] = projection[c].equals(MediaStore.Images.Media.DATA) ? files.get(i).getPath() : i + 1;
				}
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			File file = new File(dir, "image" + (files.size() + 1) + ".jpg");
			files.add(file);
			Uri item = ContentUris.withAppendedId(uri, files.size());
			// what the app writes to the new image goes to its file
			shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(item, () -> {
				try {
					return new FileOutputStream(file);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			});
			return item;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 1;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		/** Puts an image of one colour on the device, as the camera would. */
		void put(int colour) throws IOException {
			Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(colour);
			File file = new File(dir, "photo" + (files.size() + 1) + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			files.add(file);
		}
	}

	private DeviceMedia media;

	@Before
	public void emptyDevice() {
		media = Robolectric.setupContentProvider(DeviceMedia.class, "media");
		ImageSelectionState.selectedItems.clear();
	}

	@After
	public void freshServer() {
		stopServer();
		ImageSelectionState.selectedItems.clear();
	}

	/** The app's buttons ignore a second tap within half a second. */
	private static void tap(View button) throws InterruptedException {
		Thread.sleep(510);
		button.performClick();
	}

	/** Logged in, opens the first vote and its upload button: the publishing screen (kept to come back to). */
	private static ActivityController<PhotoActivity> openPublishing() {
		VoteTest.logIn();
		VoteoPtionActivity vote = VoteTest.openVote(1, 3);
		vote.findViewById(R.id.Sponsor2).performClick();
		Intent intent = shadowOf(vote).getNextStartedActivity();
		assertEquals("6001", intent.getStringExtra("vid"));
		assertTrue(vote.isFinishing());
		return Robolectric.buildActivity(PhotoActivity.class, intent).setup();
	}

	/** Adds photos: the add button's menu, then its album row; the publishing screen goes to the background. */
	private static AlbumActivity openAlbum(ActivityController<PhotoActivity> publishing) throws InterruptedException {
		PhotoActivity photo = publishing.get();
		tap(photo.addButton);
		PopupWindow menu = photo.popupWindow;
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		assertFalse(menu.isShowing());
		Intent album = shadowOf(photo).getNextStartedActivity();
		publishing.pause().stop();
		return launch(album);
	}

	/** Back on the publishing screen. */
	private static PhotoActivity comeBack(ActivityController<PhotoActivity> publishing) {
		publishing.restart().start().resume();
		return publishing.get();
	}

	/** Taps the check box of the album's image at this position. */
	private static ToggleButton check(AlbumActivity album, int position) {
		View cell = album.gridAdapter.getView(position, null, album.gridView);
		ToggleButton box = (ToggleButton) cell.findViewById(R.id.toggle_button);
		box.performClick();
		return box;
	}

	private static int colourOf(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static int colourOf(byte[] image) {
		return colourOf(BitmapFactory.decodeByteArray(image, 0, image.length));
	}

	private static byte[] download(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void photosPickedPreviewedAndThinnedOutAreUploadedAsAnEntryThatShowsInTheVote() throws Exception {
		for (int i = 0; i < 4; i++) {
			media.put(COLOURS[i]);
		}
		ActivityController<PhotoActivity> publishing = openPublishing();
		AlbumActivity album = openAlbum(publishing);
		assertEquals(4, album.gridView.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			assertTrue(check(album, i).isChecked());
		}
		assertEquals("完成(4/9)", album.finishButton.getText().toString());

		// preview the choice and drop the first one
		album.previewButton.performClick();
		assertTrue(album.isFinishing());
		GalleryActivity gallery = launch(shadowOf(album).getNextStartedActivity());
		assertEquals(4, gallery.pagerAdapter.getCount());
		gallery.deleteButton.performClick();
		assertEquals(3, gallery.pagerAdapter.getCount());
		assertEquals("完成(3/9)", gallery.finishButton.getText().toString());
		gallery.backButton.performClick();
		AlbumActivity again = launch(shadowOf(gallery).getNextStartedActivity());
		assertEquals("完成(3/9)", again.finishButton.getText().toString());
		tap(again.finishButton);
		assertTrue(again.isFinishing());

		// the publishing screen shows the three; remove the middle one there
		PhotoActivity photo = comeBack(publishing);
		GridView preview = photo.gridView;
		assertEquals(3, preview.getAdapter().getCount());
		photo.adapter.getView(1, null, preview).findViewById(R.id.daletephoto).performClick();
		assertEquals(2, preview.getAdapter().getCount());

		photo.titleEdit.setText("我家的小球星");
		photo.descEdit.setText("周末比赛的两张照片。");
		tap(photo.submitButton);
		waitFor("the upload", photo::isFinishing);
		assertEquals("发布投票信息成功,请等待审核", VoteTest.toast());

		// the album lists the newest first (colours 3, 2, 1, 0): 3 went in the preview, 1 on the publishing screen
		VoteoPtionActivity vote = VoteTest.openVote(1, 4);
		GridView entries = (GridView) vote.findViewById(R.id.vote_grid);
		View entry = null;
		for (int i = 0; i < 4; i++) {
			View cell = entries.getAdapter().getView(i, null, entries);
			if (((TextView) cell.findViewById(R.id.option_name)).getText().toString().equals("我家的小球星")) {
				entry = cell;
			}
		}
		assertEquals("0", ((TextView) entry.findViewById(R.id.people_num)).getText().toString());
		assertEquals(COLOURS[2], colourOf(download(server.baseUrl() + "/static/img/vo_6122_1.png")));
		assertEquals(COLOURS[0], colourOf(download(server.baseUrl() + "/static/img/vo_6122_2.png")));
	}

	@Test
	public void theAlbumRefusesATenthPhoto() throws Exception {
		for (int colour : COLOURS) {
			media.put(colour);
		}
		ActivityController<PhotoActivity> publishing = openPublishing();
		AlbumActivity album = openAlbum(publishing);
		for (int i = 0; i < 9; i++) {
			check(album, i);
		}
		ToggleButton tenth = check(album, 9);
		assertEquals("最多只能选择9张图片", VoteTest.toast());
		assertFalse(tenth.isChecked());
		assertEquals("完成(9/9)", album.finishButton.getText().toString());
		tap(album.finishButton);

		// with nine photos the add button offers no more
		PhotoActivity photo = comeBack(publishing);
		assertEquals(9, photo.gridView.getAdapter().getCount());
		tap(photo.addButton);
		assertFalse(photo.popupWindow.isShowing());
	}

	@Test
	public void anEntryWithoutATitleIsNotUploaded() throws Exception {
		media.put(COLOURS[0]);
		ActivityController<PhotoActivity> publishing = openPublishing();
		AlbumActivity album = openAlbum(publishing);
		check(album, 0);
		tap(album.finishButton);
		PhotoActivity photo = comeBack(publishing);
		photo.descEdit.setText("没有标题");
		tap(photo.submitButton);
		assertEquals("标题大小为1到16位", VoteTest.toast());
		assertFalse(photo.isFinishing());
		VoteTest.openVote(1, 3); // the vote still has its three entries
	}

	@Test
	public void aPhotographGridOpensItsImagesFullScreen() {
		ArrayList<String> images = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			images.add(server.baseUrl() + "/static/img/photo_" + i + ".png");
		}
		// nothing in the app starts the grid: the host does
		GoodsPhotographActivity grid = Robolectric.buildActivity(GoodsPhotographActivity.class,
				new Intent().putExtra("imagesRes", images)).setup().get();
		GridView photos = (GridView) grid.findViewById(R.id.photograph_gv);
		assertEquals(3, photos.getCount());
		photos.performItemClick(null, 2, 2);
		TwoActivity2 viewer = launch(shadowOf(grid).getNextStartedActivity());
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPagerha);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		viewer.findViewById(R.id.backBtn).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void anImageOfTheLeagueGalleryIsSavedToTheDevice() throws Exception {
		String image = server.baseUrl() + "/static/img/gallery_1.png";
		// as the league gallery (ElegantItemClickListener) opens it: the image's title as mark
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwoActivity2.class)
				.putExtra("imagesRes", new ArrayList<>(Arrays.asList(image))).putExtra("Indexes", "4").putExtra("mark", "开幕式");
		TwoActivity2 viewer = launch(intent);
		assertEquals("开幕式", ((TextView) viewer.findViewById(R.id.Details_title)).getText().toString());
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPagerha);
		PhotoView photo = (PhotoView) pager.getChildAt(0).findViewById(R.id.id_album_item_image);
		assertTrue(photo.performLongClick());
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(R.id.id_share_to_save).performClick();
		assertFalse(menu.isShowing());
		waitFor("the saved image", () -> media.files.size() == 1 && media.files.get(0).length() > 0);
		Bitmap saved = BitmapFactory.decodeFile(media.files.get(0).getPath());
		Bitmap shown = BitmapFactory.decodeByteArray(download(image), 0, download(image).length);
		assertEquals(shown.getWidth(), saved.getWidth());
		assertEquals(shown.getHeight(), saved.getHeight());
		int a = colourOf(shown), b = colourOf(saved); // saved as JPEG: each channel within a few steps
		for (int shift = 0; shift < 24; shift += 8) {
			assertTrue(Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) <= 4);
		}
	}
}
