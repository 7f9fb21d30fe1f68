// Stand-in for the YLD Sports app's backend server (not available): messages and comments endpoints; see README.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * /message/list, /message/delete (a user's messages), /comment/add (ProductApi lists a product's comments).
 * Data: the seed part messages.json (messages, comments, the orders they were written on) and the seed's users,
 * products and messages. A message's message_sendtime is kept as text ("yyyy-MM-dd HH:mm:ss"): the notice tabs
 * (which send a type) read it as that text, the older message screen (which sends none) reads an ArgsDate, so each
 * gets what it reads.
 */
class MessageCommentApi {
	private final StandInServer server;
	private final Store store;

	MessageCommentApi(StandInServer server) {
		this.server = server;
		this.store = server.store();
		store.merge("messages.json");
		String v3 = "/api/v3.0/";
		server.routes.put(v3 + "message/list", (p, f) -> messageList(p));
		server.routes.put(v3 + "message/delete", (p, f) -> messageDelete(p));
		server.routes.put(v3 + "comment/add", (p, f) -> commentAdd(p));
	}

	// ---------------------------------------------------------------- messages

	/** UID's messages, newest first, paged; type (1 recommend, 2 system, 3 league) keeps one kind. 0 for an unknown user. */
	private Object messageList(Map<String, String> p) {
		JsonObject u = store.user(StandInServer.arg(p, "UID"));
		if (u == null) return StandInServer.res(0, "errormsg", "用户不存在");
		String type = StandInServer.arg(p, "type");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject m : store.table("messages"))
			if (s(u, "user_id").equals(s(m, "message_receiver")) && (type.isEmpty() || type.equals(s(m, "message_type")))) list.add(m);
		list.sort(Comparator.comparing((JsonObject m) -> s(m, "message_sendtime")).reversed()
				.thenComparing(Comparator.comparingInt((JsonObject m) -> Store.num(s(m, "message_id"), 0)).reversed()));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : StandInServer.page(list, p, 20)) {
			JsonObject o = m.deepCopy();
			JsonObject date = StandInServer.argsDate(s(m, "message_sendtime"));
			if (!p.containsKey("type") && date != null) o.add("message_sendtime", date);
			out.add(o);
		}
		return StandInServer.res(1, "MessageList", out);
	}

	/** UID + MessageID: removes the user's message. 0 when the user or their message is unknown. */
	private Object messageDelete(Map<String, String> p) {
		JsonObject u = store.user(StandInServer.arg(p, "UID"));
		String id = StandInServer.arg(p, "MessageID");
		for (JsonObject m : store.table("messages"))
			if (u != null && id.equals(s(m, "message_id")) && s(u, "user_id").equals(s(m, "message_receiver"))) {
				store.array("messages").remove(m);
				return StandInServer.res(1);
			}
		return StandInServer.res(0, "errormsg", "消息不存在");
	}

	// ---------------------------------------------------------------- comments

	/**
	 * UID, PID, OID (the order), CommentLevel (1 good, 0 moderate, -1 poor), CommentScore1..3 (0..5), CommentContent
	 * (1..120 characters). The order must be the user's, of that product, paid, not refunded and not yet commented;
	 * then the comment is kept (with the user's name and avatar) and the order is marked commented. Else 0.
	 */
	private Object commentAdd(Map<String, String> p) {
		JsonObject u = store.user(StandInServer.arg(p, "UID"));
		JsonObject order = store.find("orders", "preorder_id", StandInServer.arg(p, "OID"));
		String level = StandInServer.arg(p, "CommentLevel"), content = StandInServer.arg(p, "CommentContent");
		if (u == null || order == null || !s(u, "user_id").equals(s(order, "preorder_userid"))
				|| !StandInServer.arg(p, "PID").equals(s(order, "preorder_productid")) || Store.num(s(order, "deleteflag"), 0) == 1)
			return StandInServer.res(0, "errormsg", "订单不存在");
		if (Store.num(s(order, "preorder_paymentstatus"), 0) != 1 || Store.num(s(order, "preorder_refundstatus"), 0) != 0)
			return StandInServer.res(0, "errormsg", "订单未支付或已退款");
		if (Store.num(s(order, "preorder_joinstatus"), 0) == 1) return StandInServer.res(0, "errormsg", "已评论");
		if (!level.equals("1") && !level.equals("0") && !level.equals("-1")) return StandInServer.res(0, "errormsg", "评价等级有误");
		if (content.isEmpty() || content.length() > 120) return StandInServer.res(0, "errormsg", "评论内容长度有误");
		JsonObject c = new JsonObject();
		c.addProperty("comment_id", store.nextId("comments", "comment_id"));
		c.addProperty("comment_productid", Store.num(s(order, "preorder_productid"), 0));
		c.addProperty("comment_userid", Store.num(s(u, "user_id"), 0));
		c.addProperty("comment_orderid", Store.num(s(order, "preorder_id"), 0));
		c.add("comment_time", StandInServer.argsDate(LocalDateTime.now()));
		c.addProperty("comment_level", Integer.parseInt(level));
		for (int i = 1; i <= 3; i++) {
			double score = Store.dbl(StandInServer.arg(p, "CommentScore" + i), -1);
			if (score < 0 || score > 5) return StandInServer.res(0, "errormsg", "评分有误");
			c.addProperty("comment_score" + i, String.valueOf(score));
		}
		c.addProperty("comment_content", content);
		c.addProperty("commentusername", ProductApi.commentUserName(u));
		c.addProperty("commentuseravatar", server.avatarUrl(u));
		store.add("comments", c);
		order.addProperty("preorder_joinstatus", 1);
		return StandInServer.res(1);
	}

	private static String s(JsonObject o, String key) {
		return Store.s(o, key);
	}
}
