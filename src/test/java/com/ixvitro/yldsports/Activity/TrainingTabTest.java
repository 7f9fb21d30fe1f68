package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.ProductsAndPersonalTabTest;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.util.ActivityItem;
import com.ixvitro.yldsports.util.bean.Product;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TrainingTabTest extends AppTestBase {

	/** 15 more courses (ids 101-115, area 宝山区) so that the 25 courses fill more than one page of 20. */
	@Before
	public void addCourses() {
		if (server.store().find("products", "product_id", "101") != null) {
			return; // an earlier test of this class added them to the same server
		}
		for (int id = 101; id <= 115; id++) {
			JsonObject course = new JsonObject();
			course.addProperty("product_id", id);
			course.addProperty("product_name", "宝山课程" + id);
			course.addProperty("product_area", "宝山区");
			server.store().add("products", course);
		}
	}

	@After
	public void clearLocation() {
		System.clearProperty("yldsports.location");
	}

	private static TrainingActivity openTrainingTab() {
		return launch(ProductsAndPersonalTabTest.openTab(R.id.main_tab_audition));
	}

	private static Object page(TrainingActivity training, int index) {
		return ((TrainingPagerAdapter) ((ViewPager) training.findViewById(R.id.id_message_viewpager)).getAdapter()).getItem(index);
	}

	private static ChildrenTrainingFragment openCourses() {
		ChildrenTrainingFragment courses = (ChildrenTrainingFragment) page(openTrainingTab(), 0);
		waitFor("the first page of courses", () -> courses.products.size() == 20);
		return courses;
	}

	/** Picks the entry with this label in the list of the popup that shows. */
	private static void pick(int listId, String label) {
		ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(listId);
		for (int i = 0; i < list.getCount(); i++) {
			if (label.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return;
			}
		}
		throw new AssertionError(label + " not offered");
	}

	/** The names of the listed courses (Product) or camps (ActivityItem), joined by commas. */
	private static String names(List<?> items) {
		StringBuilder s = new StringBuilder();
		for (Object item : items) {
			s.append(s.length() == 0 ? "" : ",").append(
					item instanceof Product ? ((Product) item).getProduct_name() : ((ActivityItem) item).getName());
		}
		return s.toString();
	}

	@Test
	public void coursesFollowTheAreaAndProjectFiltersAndOpenTheirDetails() {
		ChildrenTrainingFragment courses = openCourses();
		courses.areaLabel.performClick();
		pick(R.id.id_train_area_pop, "浦东新区");
		waitFor("the courses in 浦东新区", () -> courses.products.size() == 3);
		assertEquals("少儿足球基础班,小学生游泳进阶,高中篮球训练营", names(courses.products));

		courses.projectLabel.performClick();
		pick(R.id.id_train_pop_left, "水上运动");
		pick(R.id.id_train_pop_right, "游泳");
		waitFor("the swimming courses in 浦东新区", () -> courses.products.size() == 1);
		assertEquals("游泳", courses.projectLabel.getText().toString());

		courses.listView.getRefreshableView().performItemClick(null, 1, 1);
		Intent detail = shadowOf(courses.getActivity()).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("5", detail.getStringExtra("product_id"));
	}

	@Test
	public void sortingByDistanceListsTheNearestCourseFirstWithItsDistance() {
		System.setProperty("yldsports.location", "31.19,121.44");
		ChildrenTrainingFragment courses = openCourses();
		courses.sortLabel.performClick();
		pick(R.id.id_train_intelligence_pop, "距离");
		waitFor("the courses by distance", () -> "少儿篮球提高班".equals(((Product) courses.products.get(0)).getProduct_name()));
		assertEquals("成人网球入门", ((Product) courses.products.get(1)).getProduct_name());
		View row = courses.productAdapter.getView(1, null, courses.listView.getRefreshableView());
		assertEquals("732m", ((TextView) row.findViewById(R.id.id_train_item_location)).getText().toString());
	}

	@Test
	public void pullingUpLoadsTheNextPageUntilNoneIsLeftAndAFilterStartsAgainFromTheTop() {
		ChildrenTrainingFragment courses = openCourses();
		courses.onPullUpToRefresh(courses.listView);
		waitFor("the second page", () -> courses.products.size() == 25);
		assertEquals("宝山课程115", ((Product) courses.products.get(24)).getProduct_name());
		courses.onPullUpToRefresh(courses.listView);
		waitFor("the end of the list", () -> courses.listView.getMode() == Mode.PULL_FROM_START);
		ListView list = courses.listView.getRefreshableView();
		assertEquals(2, list.getFooterViewsCount());

		courses.areaLabel.performClick();
		pick(R.id.id_train_area_pop, "徐汇区");
		waitFor("the courses in 徐汇区", () -> courses.products.size() == 3);
		assertEquals(1, list.getFooterViewsCount());
	}

	@Test
	public void aFilterWithoutCoursesSaysThereAreNone() {
		ChildrenTrainingFragment courses = openCourses();
		courses.areaLabel.performClick();
		pick(R.id.id_train_area_pop, "静安区");
		courses.projectLabel.performClick();
		pick(R.id.id_train_pop_left, "水上运动");
		pick(R.id.id_train_pop_right, "游泳");
		ListView list = courses.listView.getRefreshableView();
		waitFor("the empty list", () -> courses.products.isEmpty() && list.getHeaderViewsCount() == 2);
		assertSame(courses.noMoreView, list.getAdapter().getView(1, null, list));
		assertEquals("暂无更多数据", ((TextView) courses.noMoreView.findViewById(R.id.id_list_no_data_view)).getText().toString());
	}

	@Test
	public void bothHomeShortcutsOpenTheCourseListWhichFollowsTheAreaFilter() {
		HomeActivity home = launch(ProductsAndPersonalTabTest.openTab(R.id.main_tab_home));
		clickAfterGuard(home.findViewById(R.id.life_more));
		assertEquals(ChildrensTrainingActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
		clickAfterGuard(home.findViewById(R.id.peixuen));
		ChildrensTrainingActivity training = launch(waitForStarted(home));
		waitFor("the courses", () -> training.dataItems.size() == 20);
		training.areaLabel.performClick();
		pick(R.id.id_train_area_pop, "闵行区");
		waitFor("the courses in 闵行区", () -> training.dataItems.size() == 2);
		assertEquals("学龄前游泳启蒙,跆拳道黄带班", names(training.dataItems));
	}

	@Test
	public void campsNarrowByLocationAgeAndItemAndSayWhenNoneIsLeft() {
		ProductListFragment camps = (ProductListFragment) page(openTrainingTab(), 1);
		waitFor("the camps", () -> camps.productList.size() == 4);
		camps.listView.performItemClick(null, 1, 1);
		assertEquals("22", shadowOf(camps.getActivity()).getNextStartedActivity().getStringExtra("product_id"));

		String[][] steps = { { "浦东新区", "足球夏令营（七天）,户外探险营" }, { "学前", "户外探险营" }, { "游泳", "" } };
		View[] buttons = { camps.sortNewestText, camps.salesText, camps.priceValueText };
		assertEquals("区域,年龄,项目", camps.sortNewestText.getText() + "," + camps.salesText.getText() + "," + camps.priceValueText.getText());
		for (int i = 0; i < steps.length; i++) {
			clickAfterGuard(buttons[i]);
			waitFor("the choices", () -> camps.categoryPopup != null && camps.categoryPopup.isShowing());
			pick(R.id.childcategory, steps[i][0]);
			String expected = steps[i][1];
			waitFor("the camps for " + steps[i][0],
					() -> expected.equals(names(camps.productList)));
		}
		assertEquals(View.VISIBLE, camps.emptyContainer.getVisibility());
		assertEquals("暂无相关数据", camps.emptyTextGg.getText().toString());
	}

	@Test
	public void theMapMarksTheVenueWithTheAddressFromTheGeocoder() {
		TencentMapAvtivity map = launch(new Intent(RuntimeEnvironment.getApplication(), TencentMapAvtivity.class)
				.putExtra("lat", "31.2397").putExtra("lng", "121.4998").putExtra("mapName", "陆家嘴体育馆"));
		com.tencent.tencentmap.mapsdk.map.MapView mapView = (com.tencent.tencentmap.mapsdk.map.MapView) map.findViewById(R.id.mapview);
		waitFor("the marker", () -> !mapView.getMarkers().isEmpty());
		assertEquals("陆家嘴体育馆\n\n上海市浦东新区世纪大道100号", mapView.getMarkers().get(0).getTitle());
		assertEquals(121.4998, mapView.getMarkers().get(0).getPosition().getLongitude(), 1e-9);
		assertTrue(mapView.getMarkers().get(0).isInfoWindowShown());
		assertEquals(31239700, mapView.getController().getCenter().getLatitudeE6());
	}
}
