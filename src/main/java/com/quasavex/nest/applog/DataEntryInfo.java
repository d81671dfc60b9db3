/*
 * Holds one upload of app log data as a Thrift struct: app and device details, plus lists of
 * users, event maps, sessions and errors. It moves that data to and from any TProtocol through
 * write and read. Only field ids 1 to 6 have storage; ids 7 to 12 appear in the Field enum, the
 * descriptors and the metadata but are always unset, so read skips them, write never emits them,
 * and equality, hashing, ordering and toString treat them as absent. A null field means unset
 * throughout, and the static block registers the field metadata with Thrift once, when the class
 * loads.
 */
package com.quasavex.nest.applog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class DataEntryInfo implements Serializable, Cloneable,
    TBase<DataEntryInfo, DataEntryInfo.Field> {
  /**
   * Struct name handed to writeStructBegin at the start of write.
   */
  private static final TStruct STRUCT_DESC =
      new TStruct("DataEntryInfo");
  /**
   * Each public field is its own presence flag: null means unset, so write leaves it out and
   * isSet, compareTo, deepEquals and hashCode count it as absent. Callers may assign these
   * directly, and nothing validates or copies what they assign.
   */
  public AppInfo appInfo;
  public DevInfo devInfo;
  public List<UserInfo> userList;
  /**
   * Each list element maps a string key to a list of events; read and write keep this nesting as
   * list, then map, then list, then struct.
   */
  public List<Map<String, List<EventInfo>>> eventList;
  public List<SessionInfo> sessionList;
  public List<ErrorInfo> errorList;

  /**
   * The short is the field id that goes on the wire; it must stay equal to the id in Field and in the metadata for the same name.
   */
  private static final TField APP_INFO_FIELD_DESC =
      new TField("appInfo", TType.STRUCT, (short) 1);
  private static final TField DEV_INFO_FIELD_DESC =
      new TField("devInfo", TType.STRUCT, (short) 2);
  private static final TField USER_LIST_FIELD_DESC =
      new TField("userList", TType.LIST, (short) 3);
  private static final TField EVENT_LIST_FIELD_DESC =
      new TField("eventList", TType.LIST, (short) 4);
private static final TField SESSION_LIST_FIELD_DESC =
      new TField("sessionList", TType.LIST, (short) 5);
  private static final TField ERROR_LIST_FIELD_DESC =
      new TField("errorList", TType.LIST, (short) 6);
  /**
   * Ids 7 to 12 get descriptors like the others, but no field stores their values, so write never
   * emits them.
   */
  private static final TField TS_FIELD_DESC =
      new TField("ts", TType.STRING, (short) 7);
  private static final TField APPKEY_FIELD_DESC =
      new TField("appkey", TType.STRING, (short) 8);
  private static final TField DEVIDMD5_FIELD_DESC =
      new TField("devidmd5", TType.STRING, (short) 9);
  private static final TField GUID_FIELD_DESC =
      new TField("guid", TType.STRING, (short) 10);
  private static final TField USER_ID_FIELD_DESC =
      new TField("user_id", TType.STRING, (short) 11);
  private static final TField IP_FIELD_DESC =
      new TField("ip", TType.STRING, (short) 12);
  /**
   * Set once in the static block below to an unmodifiable view; the backing map is an EnumMap, so
   * its keys iterate in Field declaration order.
   */
  private static Map<Field, FieldMetaData> metaDataMap;

  static {
    // Built in an EnumMap and then frozen; each entry's name and type must match what read and
    // write actually put on the wire for that id.
    Map<Field, FieldMetaData> metaDataCache =
        new EnumMap<Field, FieldMetaData>(Field.class);

    metaDataCache.put(Field.APP_INFO,
        new FieldMetaData("appInfo", TFieldRequirementType.DEFAULT,
            new StructMetaData(TType.STRUCT, AppInfo.class)));
    metaDataCache.put(Field.DEV_INFO,
        new FieldMetaData("devInfo", TFieldRequirementType.DEFAULT,
            new StructMetaData(TType.STRUCT, DevInfo.class)));
    metaDataCache.put(Field.USER_LIST,
        new FieldMetaData("userList", TFieldRequirementType.DEFAULT,
            new ListMetaData(TType.LIST,
                new StructMetaData(TType.STRUCT, UserInfo.class))));
    // The nested metadata mirrors the wire shape of eventList: a list of maps with string keys and
    // list-of-EventInfo values.
    metaDataCache.put(Field.EVENT_LIST, new FieldMetaData("eventList",
        TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new MapMetaData(TType.MAP,
        new FieldValueMetaData(TType.STRING),
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, EventInfo.class))))));
    metaDataCache.put(Field.SESSION_LIST,
        new FieldMetaData("sessionList", TFieldRequirementType.DEFAULT,
            new ListMetaData(TType.LIST,
                new StructMetaData(TType.STRUCT, SessionInfo.class))));
    metaDataCache.put(Field.ERROR_LIST,
        new FieldMetaData("errorList", TFieldRequirementType.DEFAULT,
            new ListMetaData(TType.LIST,
                new StructMetaData(TType.STRUCT, ErrorInfo.class))));
    metaDataCache.put(Field.TS, new FieldMetaData("ts", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.APPKEY, new FieldMetaData("appkey", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.DEVIDMD5,
        new FieldMetaData("devidmd5", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.GUID,
        new FieldMetaData("guid", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.USER_ID,
        new FieldMetaData("user_id", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.IP,
        new FieldMetaData("ip", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(metaDataCache);
    // Registering with FieldMetaData lets Thrift look this map up later by class, through
    // FieldMetaData.getStructMetaDataMap.
    FieldMetaData.addStructMetaDataMap(DataEntryInfo.class, metaDataMap);
  }

  /**
   * Presence is only a null check, so an empty list counts as set and is written as a zero-length
   * list; the other five has methods follow the same rule.
   */
  private boolean hasAppInfo() {
    if (appInfo != null) {
      return true;
    } else {
      return false;
    }
  }

  private boolean hasDevInfo() {
    if (this.devInfo != null) {
      return true;
    } else {
      return false;
    }
  }

  private boolean hasUserList() {
    if (this.userList != null) {
      return true;
    } else {
      return false;
    }
  }

  private boolean hasEventList() {
    if (this.eventList != null) {
      return true;
    } else {
      return false;
    }
  }

  private boolean hasSessionList() {
    if (this.sessionList != null) {
      return true;
    } else {
      return false;
    }
  }

  private boolean hasErrorList() {
    if (this.errorList != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Scans the constants in declaration order and returns the first with a matching id, or null for
   * an id such as 0 or 13 that no constant has. Ids 7 to 12 still return their constants even
   * though those fields have no storage.
   */
  public Field fieldForId(int fieldId) {
    for (Field field : Field.values()) {
      if (field.getThriftFieldId() == fieldId) {
        return field;
      }
    }
    return null;
  }

  /**
   * The six fields without storage always report unset.
   */
  public boolean isSet(Field field) {
    switch (field) {
      case APP_INFO:
        return hasAppInfo();
      case DEV_INFO:
        return hasDevInfo();
      case USER_LIST:
        return hasUserList();
      case EVENT_LIST:
        return hasEventList();
      case SESSION_LIST:
        return hasSessionList();
      case ERROR_LIST:
        return hasErrorList();
      default:
        return false;
    }
  }

  /**
   * Returns the live field, not a copy, so changing a returned list changes this object. Fields
   * without storage give null, the same as an unset field.
   */
  public Object getFieldValue(Field field) {
    switch (field) {
      case APP_INFO:
        return this.appInfo;
      case DEV_INFO:
        return this.devInfo;
      case USER_LIST:
        return this.userList;
      case EVENT_LIST:
        return this.eventList;
      case SESSION_LIST:
        return this.sessionList;
      case ERROR_LIST:
        return this.errorList;
      default:
        return null;
    }
  }

  /**
   * A null value unsets the field. Values for fields without storage are ignored.
   */
  public void setFieldValue(Field field, Object value) {
    // A value of the wrong class throws ClassCastException at the cast. For the lists, erasure
    // means only the List type is checked, so wrong element types surface later, for example in
    // write.
    switch (field) {
      case APP_INFO:
        this.appInfo = (AppInfo) value;
        break;
      case DEV_INFO:
        this.devInfo = (DevInfo) value;
        break;
      case USER_LIST:
        this.userList = (List<UserInfo>) value;
        break;
      case EVENT_LIST:
        this.eventList = (List<Map<String, List<EventInfo>>>) value;
        break;
      case SESSION_LIST:
        this.sessionList = (List<SessionInfo>) value;
        break;
      case ERROR_LIST:
        this.errorList = (List<ErrorInfo>) value;
        break;
      default:
        break;
    }
  }

  /**
   * Copies the nested structs through their own deepCopy, and every list and event map into a new
   * one, so nothing reachable from the copy is shared with this object except strings.
   */
  public DataEntryInfo deepCopy() {
    // Starts from an all-unset object, so any field that is null here stays null in the copy.
    DataEntryInfo copy = new DataEntryInfo();
    if (this.appInfo != null) {
      copy.appInfo = (AppInfo) this.appInfo.deepCopy();
    }
    if (this.devInfo != null) {
      copy.devInfo = (DevInfo) this.devInfo.deepCopy();
    }
    if (this.userList != null) {
      // Sized to the source so the copy never grows while filling; each element has deepCopy
      // called on it, so list elements are expected to be non-null.
      copy.userList = new ArrayList<UserInfo>(this.userList.size());
      for (UserInfo userInfo : this.userList) {
        copy.userList.add(userInfo.deepCopy());
      }
    }
    if (this.eventList != null) {
      copy.eventList =
          new ArrayList<Map<String, List<EventInfo>>>(this.eventList.size());
      for (Map<String, List<EventInfo>> eventMap : this.eventList) {
        // A fresh HashMap is used for each event map whatever map type the source used, so the
        // copy holds the same entries but may iterate them in a different order.
        Map<String, List<EventInfo>> eventMapCopy =
            new HashMap<String, List<EventInfo>>();
        for (Map.Entry<String, List<EventInfo>> entry :
            eventMap.entrySet()) {
          List<EventInfo> eventsCopy =
              new ArrayList<EventInfo>(entry.getValue().size());
          for (EventInfo eventInfo : entry.getValue()) {
            eventsCopy.add(eventInfo.deepCopy());
          }
          eventMapCopy.put(entry.getKey(), eventsCopy);
        }
        copy.eventList.add(eventMapCopy);
      }
    }
    if (this.sessionList != null) {
      copy.sessionList = new ArrayList<SessionInfo>(this.sessionList.size());
      for (SessionInfo sessionInfo : this.sessionList) {
        copy.sessionList.add((SessionInfo) sessionInfo.deepCopy());
      }
    }
    if (this.errorList != null) {
      copy.errorList = new ArrayList<ErrorInfo>(this.errorList.size());
      for (ErrorInfo errorInfo : this.errorList) {
        copy.errorList.add(errorInfo.deepCopy());
      }
    }
    return copy;
  }

  /**
   * Resets every stored field to null; afterwards isSet is false for all twelve ids and write
   * emits only the stop marker.
   */
  public void clear() {
    this.appInfo = null;
    this.devInfo = null;
    this.userList = null;
    this.eventList = null;
    this.sessionList = null;
    this.errorList = null;
  }

  /**
   * Orders by field id over the six stored fields; an unset field sorts before a set one. Nested
   * structs compare through their own compareTo, and lists and maps through TBaseHelper, which
   * goes by size first and then element by element (map entries in key order). Fields without
   * storage are unset on both sides and cannot decide the order.
   */
  public int compareTo(DataEntryInfo other) {
    // The parameter is typed DataEntryInfo, so the classes differ only for a subclass instance;
    // such objects are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Boolean.compareTo gives 0 when both sides agree, 1 when only this side is set and -1 when
    // only other is set. Example: with appInfo null here and set on other, the method returns -1
    // at once and looks at no later field.
    lastComparison = Boolean.valueOf(hasAppInfo()).compareTo(other.hasAppInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasAppInfo()) {
      // Reached only when both sides have appInfo, because the presence comparison just returned
      // zero.
      lastComparison = TBaseHelper.compareTo(this.appInfo, other.appInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasDevInfo()).compareTo(other.hasDevInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasDevInfo()) {
      lastComparison = TBaseHelper.compareTo(this.devInfo, other.devInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasUserList()).compareTo(other.hasUserList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasUserList()) {
      // Example: userList sizes 2 and 3 give a negative result here without any UserInfo being
      // compared.
      lastComparison = TBaseHelper.compareTo(this.userList, other.userList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasEventList()).compareTo(other.hasEventList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasEventList()) {
      lastComparison = TBaseHelper.compareTo(this.eventList, other.eventList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasSessionList()).compareTo(other.hasSessionList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasSessionList()) {
      lastComparison = TBaseHelper.compareTo(this.sessionList, other.sessionList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasErrorList()).compareTo(other.hasErrorList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasErrorList()) {
      lastComparison = TBaseHelper.compareTo(this.errorList, other.errorList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means each of the six stored fields is equal or unset on both sides.
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    // Null and any other type are unequal; subclasses pass the instanceof test and go on to
    // deepEquals.
    if (that == null) {
      return false;
    }
    if (that instanceof DataEntryInfo) {
      return this.deepEquals((DataEntryInfo) that);
    }
    return false;
  }

  /**
   * Takes each stored field in id order: unset on both sides matches, set on only one side returns
   * false, and set on both compares the values. appInfo and devInfo compare with isEqualTo, and
   * the four lists with List.equals, which calls equals on each element and, for eventList, on
   * each map and its event lists.
   */
  public final boolean deepEquals(final DataEntryInfo that) {
    if (that == null) {
      return false;
    }
    boolean this_present_appInfo = this.hasAppInfo();
    boolean that_present_appInfo = that.hasAppInfo();
    if (this_present_appInfo || that_present_appInfo) {
      if (!(this_present_appInfo && that_present_appInfo)) {
        return false;
      }
      if (!this.appInfo.isEqualTo(that.appInfo)) {
        return false;
      }
    }
    boolean this_present_devInfo = this.hasDevInfo();
    boolean that_present_devInfo = that.hasDevInfo();
    if (this_present_devInfo || that_present_devInfo) {
      if (!(this_present_devInfo && that_present_devInfo)) {
        return false;
      }
      if (!this.devInfo.isEqualTo(that.devInfo)) {
        return false;
      }
    }
    boolean this_present_userList = this.hasUserList();
    boolean that_present_userList = that.hasUserList();
    if (this_present_userList || that_present_userList) {
      if (!(this_present_userList && that_present_userList)) {
        return false;
      }
      if (!this.userList.equals(that.userList)) {
        return false;
      }
    }
    boolean this_present_eventList = this.hasEventList();
    boolean that_present_eventList = that.hasEventList();
    // Example: eventList null here and an empty list on that returns false, because an empty list
    // counts as present.
    if (this_present_eventList || that_present_eventList) {
      if (!(this_present_eventList && that_present_eventList)) {
        return false;
      }
      if (!this.eventList.equals(that.eventList)) {
        return false;
      }
    }
    boolean this_present_sessionList = this.hasSessionList();
    boolean that_present_sessionList = that.hasSessionList();
    if (this_present_sessionList || that_present_sessionList) {
      if (!(this_present_sessionList && that_present_sessionList)) {
        return false;
      }
      if (!this.sessionList.equals(that.sessionList)) {
        return false;
      }
    }
    boolean this_present_errorList = this.hasErrorList();
    boolean that_present_errorList = that.hasErrorList();
    if (this_present_errorList || that_present_errorList) {
      if (!(this_present_errorList && that_present_errorList)) {
        return false;
      }
      if (!this.errorList.equals(that.errorList)) {
        return false;
      }
    }
    // The remaining fields have no storage in this class and are never present.
    boolean this_present_ts = false;
    boolean that_present_ts = false;
    if (this_present_ts || that_present_ts) {
      if (!(this_present_ts && that_present_ts)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    boolean this_present_appkey = false;
    boolean that_present_appkey = false;
    if (this_present_appkey || that_present_appkey) {
      if (!(this_present_appkey && that_present_appkey)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    boolean this_present_devidmd5 = false;
    boolean that_present_devidmd5 = false;
    if (this_present_devidmd5 || that_present_devidmd5) {
      if (!(this_present_devidmd5 && that_present_devidmd5)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    boolean this_present_guid = false;
    boolean that_present_guid = false;
    if (this_present_guid || that_present_guid) {
      if (!(this_present_guid && that_present_guid)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    boolean this_present_userid = false;
    boolean that_present_userid = false;
    if (this_present_userid || that_present_userid) {
      if (!(this_present_userid && that_present_userid)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    boolean this_present_ip = false;
    boolean that_present_ip = false;
    if (this_present_ip || that_present_ip) {
      if (!(this_present_ip && that_present_ip)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Appends a presence flag for each of the twelve ids in order, followed by the value of each
    // set field. The six fields without storage always append false, so they add a fixed amount
    // and never vary the result. Lists are hashed through their own hashCode, which folds in each
    // element.
    HashCodeBuilder builder = new HashCodeBuilder();
    boolean present_appInfo = this.hasAppInfo();
    // HashCodeBuilder multiplies its running total by 37 and adds 0 for true or 1 for false, so
    // presence alone moves the hash: from the default seed 17, a first append of false gives 17 ×
    // 37 + 1 = 630.
    builder.append(present_appInfo);
    if (present_appInfo) {
      builder.append(this.appInfo);
    }

    boolean present_devInfo = this.hasDevInfo();
    builder.append(present_devInfo);
    if (present_devInfo) {
      builder.append(this.devInfo);
    }

    boolean present_userList = this.hasUserList();
    builder.append(present_userList);
    if (present_userList) {
      builder.append(this.userList);
    }

    boolean present_eventList = this.hasEventList();
    builder.append(present_eventList);
    if (present_eventList) {
      builder.append(this.eventList);
    }

    boolean present_sessionList = this.hasSessionList();
    builder.append(present_sessionList);
    if (present_sessionList) {
      builder.append(this.sessionList);
    }

    boolean present_errorList = this.hasErrorList();
    builder.append(present_errorList);
    if (present_errorList) {
      builder.append(this.errorList);
    }

    boolean present_ts = false;
    builder.append(present_ts);
    if (present_ts) {
      builder.append((Object) null);
    }

    boolean present_appkey = false;
    builder.append(present_appkey);
    if (present_appkey) {
      builder.append((Object) null);
    }

    boolean present_devidmd5 = false;
    builder.append(present_devidmd5);
    if (present_devidmd5) {
      builder.append((Object) null);
    }

    boolean present_guid = false;
    builder.append(present_guid);
    if (present_guid) {
      builder.append((Object) null);
    }

    boolean present_userid = false;
    builder.append(present_userid);
    if (present_userid) {
      builder.append((Object) null);
    }

    boolean present_ip = false;
    builder.append(present_ip);
    if (present_ip) {
      builder.append((Object) null);
    }

    return builder.toHashCode();
  }

  /**
   * Reads fields in any order until the stop marker. Each stored field is taken only with the type
   * write uses (struct for appInfo and devInfo, list for the four lists); any other type, the ids
   * without storage and unknown ids are skipped. Nested structs read themselves, and the lists and
   * event maps are rebuilt as ArrayList and HashMap.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    // read does not clear first: fields absent from the input keep whatever this object held
    // before, so call clear when reusing an instance. A repeated id replaces the earlier value.
    iprot.readStructBegin();
    // Every branch, skips included, must consume exactly the field's value so that readFieldEnd
    // and the next readFieldBegin line up.
    while (true) {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1: // APP_INFO
          if (field.type == TType.STRUCT) {
            this.appInfo = new AppInfo();
            this.appInfo.read(iprot);
          } else {
            // A wrong wire type, for example a string under id 1, is skipped and leaves appInfo as
            // it was.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // DEV_INFO
          if (field.type == TType.STRUCT) {
            this.devInfo = new DevInfo();
            this.devInfo.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // USER_LIST
          if (field.type == TType.LIST) {
            TList userTList = iprot.readListBegin();
            // The size comes from the list header, and the loop reads exactly that many UserInfo
            // structs, each reading itself from the same protocol.
            this.userList = new ArrayList<UserInfo>(userTList.size);
            for (int i = 0; i < userTList.size; i++) {
              UserInfo userInfo = new UserInfo();
              userInfo.read(iprot);
              this.userList.add(userInfo);
            }
            // Closes the list opened above; each begin is matched by an end so that protocols
            // which track nesting stay in step.
            iprot.readListEnd();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // EVENT_LIST
          if (field.type == TType.LIST) {
            // The mirror of write: a list of maps, each from a string key to a list of EventInfo.
            TList eventTList = iprot.readListBegin();
            this.eventList =
                new ArrayList<Map<String, List<EventInfo>>>(eventTList.size);
            for (int i = 0; i < eventTList.size; i++) {
              TMap eventTMap = iprot.readMapBegin();
              Map<String, List<EventInfo>> eventMap =
                  new HashMap<String, List<EventInfo>>(2 * eventTMap.size);
              for (int j = 0; j < eventTMap.size; j++) {
                // The key comes first and then its event list, the same order write puts them in.
                String key = iprot.readString();
                TList eventInfoTList = iprot.readListBegin();
                List<EventInfo> eventInfos =
                    new ArrayList<EventInfo>(eventInfoTList.size);
                for (int k = 0; k < eventInfoTList.size; k++) {
                  EventInfo eventInfo = new EventInfo();
                  eventInfo.read(iprot);
                  eventInfos.add(eventInfo);
                }
                iprot.readListEnd();
                eventMap.put(key, eventInfos);
              }
              iprot.readMapEnd();
              this.eventList.add(eventMap);
            }
            iprot.readListEnd();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // SESSION_LIST
          if (field.type == TType.LIST) {
            TList sessionTList = iprot.readListBegin();
            this.sessionList = new ArrayList<SessionInfo>(sessionTList.size);
            for (int i = 0; i < sessionTList.size; i++) {
              SessionInfo sessionInfo = new SessionInfo();
              sessionInfo.read(iprot);
              this.sessionList.add(sessionInfo);
            }
            iprot.readListEnd();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // ERROR_LIST
          if (field.type == TType.LIST) {
            TList errorTList = iprot.readListBegin();
            this.errorList = new ArrayList<ErrorInfo>(errorTList.size);
            for (int i = 0; i < errorTList.size; i++) {
              ErrorInfo errorInfo = new ErrorInfo();
              errorInfo.read(iprot);
              this.errorList.add(errorInfo);
            }
            iprot.readListEnd();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          // Ids 7 to 12 land here along with unknown ids, so their values are consumed and
          // dropped.
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  /**
   * Writes the stored fields in id order 1 to 6, each only when non-null, then the stop marker
   * that read waits for. Each list header carries the size taken just before its loop, so a list
   * must not change while it is being written.
   */
  public final void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.appInfo != null) {
      oprot.writeFieldBegin(APP_INFO_FIELD_DESC);
      // The nested struct writes its own begin, fields, stop and end inside this field.
      this.appInfo.write(oprot);
      oprot.writeFieldEnd();
    }

    if (this.devInfo != null) {
      oprot.writeFieldBegin(DEV_INFO_FIELD_DESC);
      this.devInfo.write(oprot);
      oprot.writeFieldEnd();
    }

    if (this.userList != null) {
      oprot.writeFieldBegin(USER_LIST_FIELD_DESC);
      {
        // The element type has to match the metadata: each element is a struct.
        oprot.writeListBegin(new TList(TType.STRUCT, this.userList.size()));
        for (UserInfo userInfo : this.userList) {
          userInfo.write(oprot);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }

    if (this.eventList != null) {
      oprot.writeFieldBegin(EVENT_LIST_FIELD_DESC);
      {
        // The element type is MAP because each element of eventList is itself a map.
        oprot.writeListBegin(new TList(TType.MAP, this.eventList.size()));
        for (Map<String, List<EventInfo>> eventMap : this.eventList) {
          {
            // Keys are strings and values are lists. The size has to equal the number of
            // entries the loop below writes.
            oprot.writeMapBegin(new TMap(TType.STRING,
                TType.LIST, eventMap.size()));
            for (Map.Entry<String, List<EventInfo>> entry :
                eventMap.entrySet()) {
              // A null key is passed straight to writeString, and nothing guards against
              // it.
              oprot.writeString(entry.getKey());
              {
                // Each map value goes out as a list header of STRUCT elements with that list's
                // size, followed by each EventInfo.
                oprot.writeListBegin(new TList(TType.STRUCT, entry.getValue().size()));
                for (EventInfo eventInfo : entry.getValue()) {
                  eventInfo.write(oprot);
                }
                oprot.writeListEnd();
              }
            }
            oprot.writeMapEnd();
          }
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }

    if (this.sessionList != null) {
      oprot.writeFieldBegin(SESSION_LIST_FIELD_DESC);
      {
        oprot.writeListBegin(new TList(TType.STRUCT,
            this.sessionList.size()));
        for (SessionInfo sessionInfo : this.sessionList) {
          sessionInfo.write(oprot);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }

    if (this.errorList != null) {
      oprot.writeFieldBegin(ERROR_LIST_FIELD_DESC);
      {
        oprot.writeListBegin(new TList(TType.STRUCT,
            this.errorList.size()));
        for (ErrorInfo errorInfo : this.errorList) {
          errorInfo.write(oprot);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }

    // The stop marker ends the struct; without it, read would keep calling readFieldBegin past
    // this object.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Returns a string representation of this object.
   */
  @Override
  public String toString() {
    // Prints every id in order as name:value. Set fields use their own toString, which for lists
    // is List.toString with elements in brackets, and unset ones print null.
    StringBuilder sb = new StringBuilder("DataEntryInfo(");
    sb.append("appInfo:");
    if (this.appInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.appInfo);
    }
    sb.append(", ");
    sb.append("devInfo:");
    if (this.devInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.devInfo);
    }
    sb.append(", ");
    sb.append("userList:");
    if (this.userList == null) {
      sb.append("null");
    } else {
      sb.append(this.userList);
    }
    sb.append(", ");
    sb.append("eventList:");
    if (this.eventList == null) {
      sb.append("null");
    } else {
      sb.append(this.eventList);
    }
    sb.append(", ");
    sb.append("sessionList:");
    if (this.sessionList == null) {
      sb.append("null");
    } else {
      sb.append(this.sessionList);
    }
    sb.append(", ");
    sb.append("errorList:");
    if (this.errorList == null) {
      sb.append("null");
    } else {
      sb.append(this.errorList);
    }
    sb.append(", ");
    // ts through ip have no storage, so they always print as null, even right after read has
    // passed over them on the wire.
    sb.append("ts:");
    sb.append("null");
    sb.append(", ");
    sb.append("appkey:");
    sb.append("null");
    sb.append(", ");
    sb.append("devidmd5:");
    sb.append("null");
    sb.append(", ");
    sb.append("guid:");
    sb.append("null");
    sb.append(", ");
    sb.append("user_id:");
    sb.append("null");
    sb.append(", ");
    sb.append("ip:");
    sb.append("null");
    sb.append(")");
    return sb.toString();
  }

  /**
   * Maps each wire id to its name for Thrift's generic field access; the constants are declared in
   * id order, which the EnumMap and fieldForId follow.
   */
  public enum Field implements TFieldIdEnum {
    APP_INFO((short) 1, "appInfo"),
    DEV_INFO((short) 2, "devInfo"),
    USER_LIST((short) 3, "userList"),
    EVENT_LIST((short) 4, "eventList"),
    SESSION_LIST((short) 5, "sessionList"),
    ERROR_LIST((short) 6, "errorList"),
    TS((short) 7, "ts"),
    APPKEY((short) 8, "appkey"),
    DEVIDMD5((short) 9, "devidmd5"),
    GUID((short) 10, "guid"),
    USER_ID((short) 11, "user_id"),
    IP((short) 12, "ip");

    /**
     * Lookup from field name to constant, filled once by the static block below when the enum
     * initializes.
     */
    private static final Map<String, Field> byName =
        new HashMap<String, Field>();
    private final short fieldId;
    private final String fieldName;

    static {
      for (Field field : EnumSet.allOf(Field.class)) {
        byName.put(field.fieldName, field);
      }
    }

    /**
     * The field id is kept with the name, so fieldForId can turn a wire id back into a constant.
     */
    Field(short fieldId, String fieldName) {
      this.fieldId = fieldId;
      this.fieldName = fieldName;
    }

    /**
     * The wire id that fieldForId matches against.
     */
    public short getThriftFieldId() {
      return fieldId;
    }

    public String getFieldName() {
      return fieldName;
    }
  }
}
