/*
 * Carries one recorded error as a Thrift struct and moves it to and from any TProtocol through
 * write and read. Only ts, session_id and stacktrace (ids 1, 2 and 5) have storage, as public
 * strings where null means unset. The other seven ids appear in the Field enum, the descriptors
 * and the metadata, but they are never set, read, written, compared or hashed by value. Presence
 * checks, deepEquals, hashCode, compareTo and write all follow that null rule, so two instances
 * that are equal also hash alike. The static block registers the field metadata with Thrift once,
 * when the class loads.
 */
package com.quasavex.nest.applog;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class ErrorInfo implements Serializable, Cloneable,
    TBase<ErrorInfo, ErrorInfo.Field> {
  /**
   * Struct name passed to writeStructBegin in write.
   */
  private static final TStruct STRUCT_DESC =
      new TStruct("ErrorInfo");
  /**
   * Public and unchecked: null means unset, and any non-null string counts as set and is written.
   */
  public String ts;
  public String sessionId;
  public String stacktrace;
  private static final TField TS_FIELD_DESC = new TField(
      "ts", TType.STRING, (short) 1);
  private static final TField SESSION_ID_FIELD_DESC =
      new TField("session_id", TType.STRING, (short) 2);
  /**
   * Ids 3, 4 and 6 to 10 get descriptors, but no field holds their values, so write never uses
   * them.
   */
  private static final TField USER_ID_FIELD_DESC =
      new TField("user_id", TType.STRING, (short) 3);
  private static final TField ERROR_SOURCE_FIELD_DESC =
      new TField("error_source", TType.STRING, (short) 4);
  private static final TField STACKTRACE_FIELD_DESC =
      new TField("stacktrace", TType.STRING, (short) 5);
  private static final TField ERROR_TYPE_FIELD_DESC =
      new TField("error_type", TType.STRING, (short) 6);
  private static final TField MESSAGE_FIELD_DESC =
      new TField("message", TType.STRING, (short) 7);
  private static final TField APPKEY_FIELD_DESC =
      new TField("appkey", TType.STRING, (short) 8);
  private static final TField DEVIDMD5_FIELD_DESC =
      new TField("devidmd5", TType.STRING, (short) 9);
  private static final TField GUID_FIELD_DESC =
      new TField("guid", TType.STRING, (short) 10);
  /**
   * Set once below to an unmodifiable view of an EnumMap, so its keys iterate in Field declaration
   * order.
   */
  private static Map<Field, FieldMetaData> metaDataMap;

  static {
    Map<Field, FieldMetaData> metaDataCache =
        new EnumMap<Field, FieldMetaData>(Field.class);
    // Every entry, whether stored or not, is a plain string with default requirement; the names
    // must match the Field constants and the descriptors above.
    metaDataCache.put(Field.TS, new FieldMetaData("ts",
        TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.SESSION_ID,
        new FieldMetaData("session_id", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.USER_ID,
        new FieldMetaData("user_id", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.ERROR_SOURCE,
        new FieldMetaData("error_source", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.STACKTRACE,
        new FieldMetaData("stacktrace", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.ERROR_TYPE,
        new FieldMetaData("error_type", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.MESSAGE,
        new FieldMetaData("message", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.APPKEY,
        new FieldMetaData("appkey", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.DEVIDMD5,
        new FieldMetaData("devidmd5", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataCache.put(Field.GUID,
        new FieldMetaData("guid", TFieldRequirementType.DEFAULT,
            new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(metaDataCache);
    // Registration lets Thrift find this map by class through FieldMetaData.getStructMetaDataMap.
    FieldMetaData.addStructMetaDataMap(ErrorInfo.class, metaDataMap);
  }

  /**
   * Presence is only a null check, so an empty string counts as set and gets written.
   */
  private boolean hasTs() {
    if (ts != null) {
      return true;
    } else {
      return false;
    }
  }

  private boolean hasSessionId() {
    if (sessionId != null) {
      return true;
    } else {
      return false;
    }
  }

  private boolean hasStacktrace() {
    if (stacktrace != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Linear scan over the ten constants. An id without a constant, such as 11, gives null, while
   * ids without storage still give their constants.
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
   * The seven fields without storage always report unset.
   */
  public boolean isSet(Field field) {
    switch (field) {
      case TS:
        return hasTs();
      case SESSION_ID:
        return hasSessionId();
      case STACKTRACE:
        return hasStacktrace();
      default:
        return false;
    }
  }

  /**
   * Returns the stored string itself. It gives null both for unset fields and for the seven ids
   * without storage, so null alone cannot tell them apart.
   */
  public Object getFieldValue(Field field) {
    switch (field) {
      case TS:
        return this.ts;
      case SESSION_ID:
        return this.sessionId;
      case STACKTRACE:
        return this.stacktrace;
      default:
        return null;
    }
  }

  /**
   * A null value unsets the field. Values for fields without storage are ignored.
   */
  public void setFieldValue(Field field, Object value) {
    // A non-String value throws ClassCastException at the cast, before the field changes.
    switch (field) {
      case TS:
        this.ts = (String) value;
        break;
      case SESSION_ID:
        this.sessionId = (String) value;
        break;
      case STACKTRACE:
        this.stacktrace = (String) value;
        break;
      default:
        break;
    }
  }

  /**
   * The three stored fields are strings, which cannot change, so sharing them is a full copy.
   */
  public ErrorInfo deepCopy() {
    // Starts all-unset, so a null field stays unset in the copy.
    ErrorInfo copy = new ErrorInfo();
    copy.ts = this.ts;
    copy.sessionId = this.sessionId;
    copy.stacktrace = this.stacktrace;
    return copy;
  }

  /**
   * After clearing, isSet is false for every id and write emits only the stop marker.
   */
  public void clear() {
    this.ts = null;
    this.sessionId = null;
    this.stacktrace = null;
  }

  /**
   * Orders by field id over ts, session_id and stacktrace; an unset field sorts before a set one.
   * Fields without storage are unset on both sides and cannot decide the order.
   */
  public int compareTo(ErrorInfo other) {
    // Only a subclass instance can differ here; the classes are then ordered by name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    lastComparison = Boolean.valueOf(hasTs()).compareTo(other.hasTs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasTs()) {
      // Strings compare with String.compareTo, character by character, so ts "100" sorts before
      // "99" because '1' comes before '9'.
      lastComparison = TBaseHelper.compareTo(this.ts, other.ts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasSessionId()).compareTo(other.hasSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasSessionId()) {
      lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasStacktrace()).compareTo(other.hasStacktrace());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasStacktrace()) {
      lastComparison = TBaseHelper.compareTo(this.stacktrace, other.stacktrace);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means ts, session_id and stacktrace are each equal or unset on both sides.
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    // Null and any other type are unequal; subclasses pass instanceof and go on to deepEquals.
    if (that == null) {
      return false;
    }
    if (that instanceof ErrorInfo) {
      return this.deepEquals((ErrorInfo) that);
    }
    return false;
  }

  /**
   * Walks the ids in order: unset on both sides matches, set on only one side is unequal, and set
   * on both compares with the case-sensitive String.equals. Example: ts "a" against ts null
   * returns false at the presence test, without comparing sessionId or stacktrace.
   */
  private boolean deepEquals(final ErrorInfo that) {
    if (that == null) {
      return false;
    }
    boolean this_present_ts = hasTs();
    boolean that_present_ts = that.hasTs();
    if (this_present_ts || that_present_ts) {
      if (!(this_present_ts && that_present_ts)) {
        return false;
      }
      // Reached only when both sides hold a string, so neither the receiver nor the argument is
      // null here.
      if (!this.ts.equals(that.ts)) {
        return false;
      }
    }
    boolean this_present_sessionId = this.hasSessionId();
    boolean that_present_sessionId = that.hasSessionId();
    if (this_present_sessionId || that_present_sessionId) {
      if (!(this_present_sessionId && that_present_sessionId)) {
        return false;
      }
      if (!this.sessionId.equals(that.sessionId)) {
        return false;
      }
    }
    // Fields without storage in this class are never present.
    boolean this_present_userId = false;
    boolean that_present_userId = false;
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    boolean this_present_errorSource = false;
    boolean that_present_errorSource = false;
    if (this_present_errorSource || that_present_errorSource) {
      if (!(this_present_errorSource && that_present_errorSource)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    boolean this_present_stacktrace = this.hasStacktrace();
    // stacktrace is id 5, so it is checked after ids 3 and 4, which have no storage, keeping the
    // walk in id order.
    boolean that_present_stacktrace =that.hasStacktrace();
    if (this_present_stacktrace || that_present_stacktrace) {
      if (!(this_present_stacktrace && that_present_stacktrace)) {
        return false;
      }
      if (!this.stacktrace.equals(that.stacktrace)) {
        return false;
      }
    }
    boolean this_present_errorType = false;
    boolean that_present_errorType = false;
    if (this_present_errorType || that_present_errorType) {
      if (!(this_present_errorType && that_present_errorType)) {
        return false;
      }
      if (!((String) null).equals(null)) {
        return false;
      }
    }
    boolean this_present_message = false;
    boolean that_present_message = false;
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message)) {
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
    return true;
  }

  @Override
  public int hashCode() {
    // Appends presence and then the value for each of the ten ids in id order, using
    // String.hashCode for set values. The seven ids without storage always add false and so never
    // differ between instances.
    HashCodeBuilder builder = new HashCodeBuilder();
    boolean present_ts = this.hasTs();
    // With the default seed 17 and multiplier 37, a set ts adds 0 here and an unset one adds 1, so
    // presence shifts the hash before any value does.
    builder.append(present_ts);
    if (present_ts) {
      builder.append(this.ts);
    }
    boolean present_sessionId = this.hasSessionId();
    builder.append(present_sessionId);
    if (present_sessionId) {
      builder.append(this.sessionId);
    }
    boolean present_userId = false;
    builder.append(present_userId);
    if (present_userId) {
      builder.append((Object) null);
    }
    boolean present_errorSource = false;
    builder.append(present_errorSource);
    if (present_errorSource) {
      builder.append((Object) null);
    }
    boolean present_stacktrace = this.hasStacktrace();
    builder.append(present_stacktrace);
    if (present_stacktrace) {
      builder.append(this.stacktrace);
    }
    boolean present_errorType = false;
    builder.append(present_errorType);
    if (present_errorType) {
      builder.append((Object) null);
    }
    boolean present_message = false;
    builder.append(present_message);
    if (present_message) {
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
    return builder.toHashCode();
  }

  /**
   * Reads fields in any order until the stop marker. ts (1), session_id (2) and stacktrace (5)
   * are taken only as strings, the type write uses; any other type, the ids without storage and
   * unknown ids are skipped.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    // read does not clear first: fields absent from the input keep their previous values, and a
    // repeated id overwrites the earlier one.
    iprot.readStructBegin();
    while (true) {
      // Each branch consumes exactly one value, by reading or skipping it, so that readFieldEnd
      // and the next readFieldBegin stay aligned.
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1: // TS
          if (field.type == TType.STRING) {
            this.ts = iprot.readString();
          } else {
            // A mismatched type, such as an i32 under id 1, is skipped and ts is left unchanged.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // SESSION_ID
          if (field.type == TType.STRING) {
            this.sessionId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // STACKTRACE
          if (field.type == TType.STRING) {
            this.stacktrace = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Ids 3, 4 and 6 to 10 fall through to here along with unknown ids, so their values are
        // read past and dropped.
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public final void write(TProtocol oprot) throws TException {
    // Writes only the non-null fields, in id order 1, 2, 5, then the stop marker that ends read's
    // loop.
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.ts != null) {
      oprot.writeFieldBegin(TS_FIELD_DESC);
      oprot.writeString(this.ts);
      oprot.writeFieldEnd();
    }
    if (this.sessionId != null) {
      oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
      oprot.writeString(this.sessionId);
      oprot.writeFieldEnd();
    }

    if (stacktrace != null) {
      oprot.writeFieldBegin(STACKTRACE_FIELD_DESC);
      oprot.writeString(this.stacktrace);
      oprot.writeFieldEnd();
    }

    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Prints all ten ids in id order. Set strings print as they are, with no quotes, so a stored
    // "null" string cannot be told apart from an unset field.
    StringBuilder sb = new StringBuilder("ErrorInfo(");
    sb.append("ts:");
    if (this.ts == null) {
      sb.append("null");
    } else {
      sb.append(this.ts);
    }
    sb.append(", ");
    sb.append("session_id:");
    if (this.sessionId == null) {
      sb.append("null");
    } else {
      sb.append(this.sessionId);
    }
    sb.append(", ");
    // user_id and the other ids without storage always print null.
    sb.append("user_id:");
    sb.append("null");
    sb.append(", ");
    sb.append("error_source:");
    sb.append("null");
    sb.append(", ");
    sb.append("stacktrace:");
    if (this.stacktrace == null) {
      sb.append("null");
    } else {
      sb.append(this.stacktrace);
    }
    sb.append(", ");
    sb.append("error_type:");
    sb.append("null");
    sb.append(", ");
    sb.append("message:");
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
    sb.append(")");
    return sb.toString();
  }

  /**
   * Ids 1 to 10 in order; getThriftFieldId and getFieldName give the id and name that Thrift uses
   * for generic field access.
   */
  public enum Field implements TFieldIdEnum {
    TS((short) 1, "ts"),
    SESSION_ID((short) 2, "session_id"),
    USER_ID((short) 3, "user_id"),
    ERROR_SOURCE((short) 4, "error_source"),
    STACKTRACE((short) 5, "stacktrace"),
    ERROR_TYPE((short) 6, "error_type"),
    MESSAGE((short) 7, "message"),
    APPKEY((short) 8, "appkey"),
    DEVIDMD5((short) 9, "devidmd5"),
    GUID((short) 10, "guid");

    /**
     * Name-to-constant lookup, filled once when the enum initializes.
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
     * The id is kept with the name, so fieldForId can turn a wire id back into a constant.
     */
    Field(short fieldId, String fieldName) {
      this.fieldId = fieldId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return fieldId;
    }

    public String getFieldName() {
      return fieldName;
    }
  }
}
