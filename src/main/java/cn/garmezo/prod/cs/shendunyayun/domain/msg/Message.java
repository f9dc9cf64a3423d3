/*
 * Serializable chat message carrying its type, sender and sender kind, receivers, group target,
 * timestamp and untyped content. Every setter returns this, so a message can be built in one
 * chained expression after the no-argument constructor. The full constructor sets all eight fields
 * at once instead.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.msg;

import java.io.Serializable;
import java.util.List;

public class Message implements Serializable {
	
	/**
	 * This default holds only for the no-argument constructor; the full constructor overwrites it,
	 * even with null.
	 */
	private MessageType type = MessageType.CHAT;
	private String from;  //发送者标识
	private ConnectionType fromType;  //发送者类型
	private List<String> to;  //接收者标识
	private String groupID;  //群组ID
	private boolean toGroup;  //是否群聊
	/**
	 * Boxed, so the timestamp stays null until it is set.
	 */
	private Long datetime;//时间
	private Object content;//消息内容
	
	public Message(MessageType type, String from, ConnectionType fromType, List<String> to, String groupID,
			boolean toGroup, Long datetime, Object content) {
		super();
		this.type = type;
		this.from = from;
		this.fromType = fromType;
		this.to = to;
		this.groupID = groupID;
		this.toGroup = toGroup;
		this.datetime = datetime;
		this.content = content;
	}

	public Message() {	}

	public MessageType getType() {
		return type;
	}

	public Message setType(MessageType type) {
		this.type = type;
		return this;
	}

	public String getFrom() {
		return from;
	}

	public Message setFrom(String from) {
		this.from = from;
		return this;
	}

	public ConnectionType getFromType() {
		return fromType;
	}

	public Message setFromType(ConnectionType fromType) {
		this.fromType = fromType;
		return this;
	}

	public List<String> getTo() {
		return to;
	}

	/**
	 * The list reference is kept as given, not copied, so later changes by the caller show through
	 * getTo().
	 */
	public Message setTo(List<String> to) {
		this.to = to;
		return this;
	}

	public String getGroupID() {
		return groupID;
	}

	public Message setGroupID(String groupID) {
		this.groupID = groupID;
		return this;
	}

	/**
	 * A primitive, so it reads false unless set.
	 */
	public boolean isToGroup() {
		return toGroup;
	}

	public Message setToGroup(boolean toGroup) {
		this.toGroup = toGroup;
		return this;
	}

	public Long getDatetime() {
		return datetime;
	}

	public Message setDatetime(Long datetime) {
		this.datetime = datetime;
		return this;
	}

	public Object getContent() {
		return content;
	}

	public Message setContent(Object content) {
		this.content = content;
		return this;
	}
	
	
}
