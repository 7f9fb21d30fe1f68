package com.ixvitro.yldsports;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.library.PullToRefreshGridView;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The points mall's grid pulled up and down (a server of its own: 20 more points products fill a second page). */
public class PointsMallTest extends AppTestBase {

	private static int distinctIds(List<?> items) {
		Set<String> ids = new HashSet<>();
		for (Object item : items) {
			ids.add(((ActivityItem) item).getValue());
		}
		return ids.size();
	}

	@Test
	public void pullingUpLoadsTheNextProductsAndPullingDownReloadsThem() {
		for (int id = 301; id <= 320; id++) {
			JsonObject product = new JsonObject();
			product.addProperty("product_id", id);
			product.addProperty("product_type", 5);
			product.addProperty("product_name", "积分商品" + id);
			server.store().add("products", product);
		}
		IntegralActivity mall = Robolectric.buildActivity(IntegralActivity.class).setup().get();
		waitFor("the first page", () -> mall.items.size() == 20);
		PullToRefreshGridView grid = mall.refreshGrid;

		refreshListener(grid).onPullUpToRefresh(grid);
		waitFor("the next products", () -> mall.items.size() > 20);
		assertEquals(23, mall.items.size());
		assertEquals(23, distinctIds(mall.items));

		Object first = mall.items.get(0);
		refreshListener(grid).onPullDownToRefresh(grid);
		waitFor("the reloaded products", () -> mall.items.get(0) != first);
		assertEquals(23, mall.items.size());
		assertEquals(23, distinctIds(mall.items));
	}
}
