/*
 * Holds a Thrift struct with twelve string-typed field ids, keeps seven of them (ts, version,
 * appkey, devidmd5, ip, serial_num, guid) in public fields, and moves them to and from a
 * TProtocol. write emits each non-null stored field in id order and then a stop marker. read
 * accepts fields in any order and keeps only stored ids that arrive as strings, so an instance
 * written and then read into a fresh BaseInfo compares equal. A null field means unset, and isSet,
 * equalsTo, hashCode, compareTo and toString all test for null before they look at a value. The
 * Field enum supplies the ids that the generic TBase accessors switch on, and the static metadata
 * map describes all twelve ids.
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

public class BaseInfo implements Serializable, Cloneable, TBase<BaseInfo, BaseInfo.Field> {
	/**
	 * Name passed to writeStructBegin; protocols that carry struct names on the wire use it, and
	 * read does not check it.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("BaseInfo");
	/**
	 * Each descriptor pairs a wire name, the STRING type and an id; the ids must match the Field
	 * enum and the case labels in read, or written fields would be read back into the wrong member
	 * or skipped.
	 */
	private static final TField TS_FIELD_DESC = new TField("ts", TType.STRING, (short) 1);
	private static final TField VERSION_FIELD_DESC = new TField("version", TType.STRING, (short) 2);
	private static final TField APPKEY_FIELD_DESC = new TField("appkey", TType.STRING, (short) 3);
	private static final TField DEVIDMD5_FIELD_DESC = new TField("devidmd5", TType.STRING, (short) 4);
	private static final TField USER_ID_FIELD_DESC = new TField("user_id", TType.STRING, (short) 5);
	private static final TField IP_FIELD_DESC = new TField("ip", TType.STRING, (short) 6);
	private static final TField SIGNATURE_FIELD_DESC = new TField("signature", TType.STRING, (short) 7);
	private static final TField SERIAL_NUM_FIELD_DESC = new TField("serial_num", TType.STRING, (short) 8);
	private static final TField LENGTH_FIELD_DESC = new TField("length", TType.STRING, (short) 9);
	private static final TField GUID_FIELD_DESC = new TField("guid", TType.STRING, (short) 10);
	private static final TField CHECKSUM_FIELD_DESC = new TField("checksum", TType.STRING, (short) 11);
	private static final TField CODEX_FIELD_DESC = new TField("codex", TType.STRING, (short) 12);
	// user_id, signature, length, checksum and codex have descriptors and metadata but are never stored
	public String ts;
	/**
	 * Like the other stored fields, this is public, so assigning it directly has the same effect
	 * as setFieldValue; null is the only representation of unset.
	 */
	public String version;
	public String appkey;
	public String devidmd5;
	public String ip;
	public String serial_num;
	public String guid;
	
	/** The set of fields this struct contains. */
	public enum Field implements TFieldIdEnum {
		/**
		 * Ids and names here repeat the descriptors above; fieldForId and the metadata map rely on
		 * them, while read and write use the numeric ids directly.
		 */
		TS((short) 1, "ts"),
		VERSION((short) 2, "version"),
		APPKEY((short) 3, "appkey"),
		DEVIDMD5((short) 4, "devidmd5"),
		USER_ID((short) 5, "user_id"),
		IP((short) 6, "ip"),
		SIGNATURE((short) 7, "signature"),
		SERIAL_NUM((short) 8, "serial_num"),
		LENGTH((short) 9, "length"),
		GUID((short) 10, "guid"),
		CHECKSUM((short) 11, "checksum"),
		CODEX((short) 12, "codex");
		
		/**
		 * Filled once when the enum class initialises, keyed by wire name; the twelve names are
		 * distinct, so no entry overwrites another.
		 */
		private static final Map<String, Field> BY_NAME = new HashMap<String, Field>();
		
		static {
			for (Field field : EnumSet.allOf(Field.class)) {
				BY_NAME.put(field._fieldName, field);
			}
		}
		
		/**
		 * Wire id of the constant, returned by getThriftFieldId and matched by fieldForId.
		 */
		private final short _thriftId;
		private final String _fieldName;
		
		Field(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}
		
		public short getThriftFieldId() {
			return _thriftId;
		}
		
		public String getFieldName() {
			return _fieldName;
		}
	}
	
	/**
	 * Assigned once in the static block below and wrapped as unmodifiable, so callers reading it
	 * cannot change the registered metadata.
	 */
	private static Map<Field, FieldMetaData> metaDataMap;
	
	static {
		// An EnumMap iterates in enum order, so the metadata lists the fields in ascending id
		// order, 1 to 12.
		Map<Field, FieldMetaData> tmpMap = new EnumMap<Field, FieldMetaData>(Field.class);
		// Every field, including the five that are never stored, is registered as a DEFAULT
		// string. The metadata therefore describes all twelve ids even though only seven are
		// carried.
		tmpMap.put(Field.TS, new FieldMetaData("ts", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.VERSION, new FieldMetaData("version", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.APPKEY, new FieldMetaData("appkey", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.DEVIDMD5, new FieldMetaData("devidmd5", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.USER_ID, new FieldMetaData("user_id", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.IP, new FieldMetaData("ip", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.SIGNATURE, new FieldMetaData("signature", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.SERIAL_NUM, new FieldMetaData("serial_num", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.LENGTH, new FieldMetaData("length", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.GUID, new FieldMetaData("guid", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.CHECKSUM, new FieldMetaData("checksum", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Field.CODEX, new FieldMetaData("codex", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		
		// Registers the map with Thrift's FieldMetaData registry under BaseInfo.class, where
		// generic code can look up the struct's field descriptions.
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap( BaseInfo.class, metaDataMap );
	}
	
	/**
	 * Leaves all seven stored fields null, so a new instance reports every field unset and writes
	 * as an empty struct followed only by the stop marker.
	 */
	public BaseInfo() {
	}
	
	/**
	 * These private presence checks define "set" as non-null for every stored field, and every
	 * other method relies on that same test.
	 */
	private boolean isSetTs() {
		return this.ts != null;
	}
	
	private boolean isSetVersion() {
		return this.version != null;
	}
	
	private boolean isSetAppkey() {
		return this.appkey != null;
	}
	
	private boolean isSetDevidmd5() {
		return this.devidmd5 != null;
	}
	
	private boolean isSetIp() {
		return this.ip != null;
	}
	
	private boolean isSetSerialNum() {
		return this.serial_num != null;
	}
	
	private boolean isSetGuid() {
		return this.guid != null;
	}
	
	/**
	 * Scans the twelve constants linearly; for example, id 6 returns IP, and an id with no
	 * constant, such as 0 or 13, returns null.
	 */
	public Field fieldForId( int fieldId ) {
		for( Field field : Field.values() ) {
			if( field.getThriftFieldId() == fieldId )
				return field;
		}
		return null;
	}
	
	/**
	 * The five fields that are never stored always report unset.
	 */
	public boolean isSet( Field field ) {
		// Switching on a null Field throws NullPointerException before any case is tested.
		switch( field ) {
			case TS:
				return isSetTs();
			case VERSION:
				return isSetVersion();
			case APPKEY:
				return isSetAppkey();
			case DEVIDMD5:
				return isSetDevidmd5();
			case IP:
				return isSetIp();
			case SERIAL_NUM:
				return isSetSerialNum();
			case GUID:
				return isSetGuid();
			default:
				return false;
		}
	}
	
	/**
	 * Returns null both for an unset stored field and for the five fields that are never stored,
	 * so a null result cannot tell these cases apart.
	 */
	public Object getFieldValue( Field field ) {
		switch( field ) {
			case TS:
				return this.ts;
			case VERSION:
				return this.version;
			case APPKEY:
				return this.appkey;
			case DEVIDMD5:
				return this.devidmd5;
			case IP:
				return this.ip;
			case SERIAL_NUM:
				return this.serial_num;
			case GUID:
				return this.guid;
			default:
				return null;
		}
	}
	
	/**
	 * A null value unsets the field. Values for the five fields that are never stored are ignored.
	 */
	public void setFieldValue( Field field, Object value ) {
		// A value that is not a String fails the cast with ClassCastException, and the field keeps
		// its previous value.
		switch( field ) {
			case TS:
				this.ts = (String) value;
				break;
			case VERSION:
				this.version = (String) value;
				break;
			case APPKEY:
				this.appkey = (String) value;
				break;
			case DEVIDMD5:
				this.devidmd5 = (String) value;
				break;
			case IP:
				this.ip = (String) value;
				break;
			case SERIAL_NUM:
				this.serial_num = (String) value;
				break;
			case GUID:
				this.guid = (String) value;
				break;
			default:
				break;
		}
	}
	
	/**
	 * All seven stored fields are strings, which cannot change, so sharing them is a full copy.
	 */
	public BaseInfo deepCopy() {
		BaseInfo copy = new BaseInfo();
		copy.ts = this.ts;
		copy.version = this.version;
		copy.appkey = this.appkey;
		copy.devidmd5 = this.devidmd5;
		copy.ip = this.ip;
		copy.serial_num = this.serial_num;
		copy.guid = this.guid;
		return copy;
	}
	
	/**
	 * Afterwards every isSet call returns false, and the instance equals a newly constructed
	 * BaseInfo.
	 */
	public void clear() {
		this.ts = null;
		this.version = null;
		this.appkey = null;
		this.devidmd5 = null;
		this.ip = null;
		this.serial_num = null;
		this.guid = null;
	}
	
	/**
	 * Orders by field id over the seven stored fields; an unset field sorts before a set one. The
	 * five fields that are never stored are unset on both sides and cannot decide the order.
	 */
	public int compareTo( BaseInfo other ) {
		// Objects of different runtime classes, such as a subclass and BaseInfo, are ordered by
		// class name before any field is looked at.
		if( !getClass().equals( other.getClass() ) )
			return getClass().getName().compareTo( other.getClass().getName() );
		
		int lastComparison;
		
		// Boolean ordering puts false before true; for example, this.ts null and other.ts "100"
		// gives false.compareTo(true) = -1, so this sorts first.
		lastComparison = Boolean.valueOf( isSetTs() ).compareTo( other.isSetTs() );
		if( lastComparison != 0 )
			return lastComparison;
		// The values are reached only when both sides are set, because a presence mismatch has
		// already returned.
		if( isSetTs() ) {
			// Strings compare lexicographically, so the ts value "9" sorts after "10"; a numeric
			// order is not produced.
			lastComparison = TBaseHelper.compareTo( this.ts, other.ts );
			if( lastComparison != 0 )
				return lastComparison;
		}
		lastComparison = Boolean.valueOf( isSetVersion() ).compareTo( other.isSetVersion() );
		if( lastComparison != 0 )
			return lastComparison;
		if( isSetVersion() ) {
			lastComparison = TBaseHelper.compareTo( this.version, other.version );
			if( lastComparison != 0 )
				return lastComparison;
		}
		lastComparison = Boolean.valueOf( isSetAppkey() ).compareTo( other.isSetAppkey() );
		if( lastComparison != 0 )
			return lastComparison;
		if( isSetAppkey() ) {
			lastComparison = TBaseHelper.compareTo( this.appkey, other.appkey );
			if( lastComparison != 0 )
				return lastComparison;
		}
		lastComparison = Boolean.valueOf( isSetDevidmd5() ).compareTo( other.isSetDevidmd5() );
		if( lastComparison != 0 )
			return lastComparison;
		if( isSetDevidmd5() ) {
			lastComparison = TBaseHelper.compareTo( this.devidmd5, other.devidmd5 );
			if( lastComparison != 0 )
				return lastComparison;
		}
		lastComparison = Boolean.valueOf( isSetIp() ).compareTo( other.isSetIp() );
		if( lastComparison != 0 )
			return lastComparison;
		if( isSetIp() ) {
			lastComparison = TBaseHelper.compareTo( this.ip, other.ip );
			if( lastComparison != 0 )
				return lastComparison;
		}
		lastComparison = Boolean.valueOf( isSetSerialNum() ).compareTo( other.isSetSerialNum() );
		if( lastComparison != 0 )
			return lastComparison;
		if( isSetSerialNum() ) {
			lastComparison = TBaseHelper.compareTo( this.serial_num, other.serial_num );
			if( lastComparison != 0 )
				return lastComparison;
		}
		lastComparison = Boolean.valueOf( isSetGuid() ).compareTo( other.isSetGuid() );
		if( lastComparison != 0 )
			return lastComparison;
		if( isSetGuid() ) {
			lastComparison = TBaseHelper.compareTo( this.guid, other.guid );
			if( lastComparison != 0 )
				return lastComparison;
		}
		// Reached only when every stored field is unset on both sides or equal, which matches the
		// cases where equalsTo returns true.
		return 0;
	}
	
	/**
	 * Accepts any BaseInfo, including a subclass, whereas compareTo separates different classes by
	 * name.
	 */
	@Override
	public boolean equals( Object that ) {
		if( that == null )
			return false;
		if( that instanceof BaseInfo )
			return this.equalsTo( (BaseInfo) that );
		return false;
	}
	
	/**
	 * For each stored field, unset on both sides passes, set on one side fails, and set on both
	 * compares the values with String.equals; the first difference returns false.
	 */
	public final boolean equalsTo( BaseInfo that ) {
		if( that == null )
			return false;
		
		boolean this_present_ts = true && this.isSetTs();
		boolean that_present_ts = true && that.isSetTs();
		if( this_present_ts || that_present_ts ) {
			if( !(this_present_ts && that_present_ts) )
				return false;
			if( !this.ts.equals( that.ts ) )
				return false;
		}
		
		boolean this_present_version = true && this.isSetVersion();
		boolean that_present_version = true && that.isSetVersion();
		if( this_present_version || that_present_version ) {
			if( !(this_present_version && that_present_version) )
				return false;
			if( !this.version.equals( that.version ) )
				return false;
		}
		
		boolean this_present_appkey = true && this.isSetAppkey();
		boolean that_present_appkey = true && that.isSetAppkey();
		if( this_present_appkey || that_present_appkey ) {
			if( !(this_present_appkey && that_present_appkey) )
				return false;
			if( !this.appkey.equals( that.appkey ) )
				return false;
		}
		
		boolean this_present_devidmd5 = true && this.isSetDevidmd5();
		boolean that_present_devidmd5 = true && that.isSetDevidmd5();
		if( this_present_devidmd5 || that_present_devidmd5 ) {
			if( !(this_present_devidmd5 && that_present_devidmd5) )
				return false;
			if( !this.devidmd5.equals( that.devidmd5 ) )
				return false;
		}
		
		boolean this_present_ip = true && this.isSetIp();
		boolean that_present_ip = true && that.isSetIp();
		if( this_present_ip || that_present_ip ) {
			if( !(this_present_ip && that_present_ip) )
				return false;
			if( !this.ip.equals( that.ip ) )
				return false;
		}
		
		boolean this_present_serial_num = true && this.isSetSerialNum();
		boolean that_present_serial_num = true && that.isSetSerialNum();
		if( this_present_serial_num || that_present_serial_num ) {
			if( !(this_present_serial_num && that_present_serial_num) )
				return false;
			if( !this.serial_num.equals( that.serial_num ) )
				return false;
		}
		
		boolean this_present_guid = true && this.isSetGuid();
		boolean that_present_guid = true && that.isSetGuid();
		if( this_present_guid || that_present_guid ) {
			if( !(this_present_guid && that_present_guid) )
				return false;
			if( !this.guid.equals( that.guid ) )
				return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Each stored field adds its presence flag and, only when set, its value; the five fixed
		// false slots keep the sequence the same length, so objects that equalsTo accepts produce
		// the same hash.
		HashCodeBuilder builder = new HashCodeBuilder();
		
		boolean present_ts = true && (isSetTs());
		builder.append(present_ts);
		if( present_ts )
			builder.append(ts);
		
		boolean present_version = true && (isSetVersion());
		builder.append(present_version);
		if( present_version )
			builder.append(version);
		
		boolean present_appkey = true && (isSetAppkey());
		builder.append(present_appkey);
		if( present_appkey )
			builder.append(appkey);
		
		boolean present_devidmd5 = true && (isSetDevidmd5());
		builder.append(present_devidmd5);
		if( present_devidmd5 )
			builder.append(devidmd5);
		
		// user_id is never stored, so it always counts as unset
		builder.append(false);
		
		boolean present_ip = true && (isSetIp());
		builder.append(present_ip);
		if( present_ip )
			builder.append(ip);
		
		// signature is never stored
		builder.append(false);
		
		boolean present_serial_num = true && (isSetSerialNum());
		builder.append(present_serial_num);
		if( present_serial_num )
			builder.append(serial_num);
		
		// length is never stored
		builder.append(false);
		
		boolean present_guid = true && (isSetGuid());
		builder.append(present_guid);
		if( present_guid )
			builder.append(guid);
		
		// checksum and codex are never stored
		builder.append(false);
		builder.append(false);
		
		return builder.toHashCode();
	}
	
	/**
	 * Reads fields in any order until the STOP marker. The seven stored fields are taken only as
	 * strings, the type write uses; any other type, the five ids that are never stored and unknown
	 * ids are skipped.
	 */
	public void read(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		// The loop ends only at a STOP field; fields missing from the input keep whatever values
		// this instance already held, because read never clears first.
		while( true ) {
			field = iprot.readFieldBegin();
			if( field.type == TType.STOP )
				break;
			// Ids 5, 7, 9, 11 and 12 have no case and go to default, so their values are read past
			// and discarded.
			switch( field.id ) {
				case 1: // TS
					if( field.type == TType.STRING )
						this.ts = iprot.readString();
					else
						TProtocolUtil.skip( iprot, field.type );
					break;
				case 2: // VERSION
					if( field.type == TType.STRING )
						this.version = iprot.readString();
					else
						TProtocolUtil.skip( iprot, field.type );
					break;
				case 3: // APPKEY
					if( field.type == TType.STRING )
						this.appkey = iprot.readString();
					else
						TProtocolUtil.skip( iprot, field.type );
					break;
				case 4: // DEVIDMD5
					if( field.type == TType.STRING )
						this.devidmd5 = iprot.readString();
					else
						TProtocolUtil.skip( iprot, field.type );
					break;
				case 6: // IP
					if( field.type == TType.STRING )
						this.ip = iprot.readString();
					else
						TProtocolUtil.skip( iprot, field.type );
					break;
				case 8: // SERIAL_NUM
					if( field.type == TType.STRING )
						this.serial_num = iprot.readString();
					else
						TProtocolUtil.skip( iprot, field.type );
					break;
				case 10: // GUID
					if( field.type == TType.STRING )
						this.guid = iprot.readString();
					else
						TProtocolUtil.skip( iprot, field.type );
					break;
				// Skipping consumes the whole value of any type, so the next readFieldBegin starts
				// at the following field header.
				default:
					TProtocolUtil.skip( iprot, field.type );
			}
			// Called for every field, including skipped ones, to keep field begin and end calls
			// paired as the protocol expects.
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
	}
	
	/**
	 * Emits fields in id order 1, 2, 3, 4, 6, 8, 10; a null field is omitted entirely rather than
	 * written as an empty string, so read leaves it null.
	 */
	public final void write(TProtocol oprot) throws TException {
		oprot.writeStructBegin( STRUCT_DESC );
		if( this.ts != null ) {
			oprot.writeFieldBegin( TS_FIELD_DESC );
			oprot.writeString( this.ts );
			oprot.writeFieldEnd();
		}
		if( this.version != null ) {
			oprot.writeFieldBegin( VERSION_FIELD_DESC );
			oprot.writeString( this.version );
			oprot.writeFieldEnd();
		}
		if( this.appkey != null ) {
			oprot.writeFieldBegin( APPKEY_FIELD_DESC );
			oprot.writeString( this.appkey );
			oprot.writeFieldEnd();
		}
		if( this.devidmd5 != null ) {
			oprot.writeFieldBegin( DEVIDMD5_FIELD_DESC );
			oprot.writeString( this.devidmd5 );
			oprot.writeFieldEnd();
		}

		if( this.ip != null ) {
			oprot.writeFieldBegin( IP_FIELD_DESC );
			oprot.writeString( this.ip );
			oprot.writeFieldEnd();
		}

		if( this.serial_num != null ) {
			oprot.writeFieldBegin( SERIAL_NUM_FIELD_DESC );
			oprot.writeString( this.serial_num );
			oprot.writeFieldEnd();
		}

		if( this.guid != null ) {
			oprot.writeFieldBegin( GUID_FIELD_DESC );
			oprot.writeString( this.guid );
			oprot.writeFieldEnd();
		}

		// The stop marker is what ends the read loop on the other side; without it, read would go
		// on consuming the bytes that follow.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}
	
	@Override
	public String toString() {
		// Lists all twelve names in id order; the five fields that are never stored always print
		// null, and set values are appended without quotes, for example "BaseInfo(ts:100,
		// version:null, ...)".
		StringBuilder sb = new StringBuilder("BaseInfo(");
		
		sb.append("ts:");
		if( this.ts == null ) {
			sb.append("null");
		}
		else {
			sb.append(this.ts);
		}
		sb.append(", ");
		sb.append("version:");
		if( this.version == null ) {
			sb.append("null");
		}
		else {
			sb.append(this.version);
		}
		sb.append(", ");
		sb.append("appkey:");
		if( this.appkey == null ) {
			sb.append("null");
		}
		else {
			sb.append(this.appkey);
		}
		sb.append(", ");
		sb.append("devidmd5:");
		if( this.devidmd5 == null ) {
			sb.append("null");
		}
		else {
			sb.append(this.devidmd5);
		}
		sb.append(", ");
		sb.append("user_id:");
		sb.append("null");
		sb.append(", ");
		sb.append("ip:");
		if( this.ip == null ) {
			sb.append("null");
		}
		else {
			sb.append(this.ip);
		}
		sb.append(", ");
		sb.append("signature:");
		sb.append("null");
		sb.append(", ");
		sb.append("serial_num:");
		if( this.serial_num == null ) {
			sb.append("null");
		}
		else {
			sb.append(this.serial_num);
		}
		sb.append(", ");
		sb.append("length:");
		sb.append("null");
		sb.append(", ");
		sb.append("guid:");
		if( this.guid == null ) {
			sb.append("null");
		}
		else {
			sb.append(this.guid);
		}
		sb.append(", ");
		sb.append("checksum:");
		sb.append("null");
		sb.append(", ");
		sb.append("codex:");
		sb.append("null");
		sb.append(")");
		return sb.toString();
	}
	
}
