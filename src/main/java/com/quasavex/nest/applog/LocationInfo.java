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

/**
 * Thrift struct for the device location kept with a session. Latitude, longitude and the time
 * stamp are held as strings, not numbers, and any of them may be null, meaning unset.
 */
public class LocationInfo implements Serializable, Cloneable,
		TBase<LocationInfo, LocationInfo.LocationInfoField> {
	private static final TStruct STRUCT_DESC = new TStruct("LocationInfo");

	/**
	 * The short ids 1 to 3 must match LocationInfoField and the peer schema.
	 */
	private static final TField LATITUDE_FIELD_DESC = new TField("latitude",
			TType.STRING, (short) 1);
	private static final TField LONGITUDE_FIELD_DESC = new TField("longitude",
			TType.STRING, (short) 2);
	private static final TField TS_FIELD_DESC = new TField("ts",
			TType.STRING, (short) 3);

	public String latitude;
	public String longitude;
	public String ts;

	public enum LocationInfoField implements TFieldIdEnum {
		LATITUDE((short) 1, "latitude"), LONGITUDE((short) 2, "longitude"), TS(
				(short) 3, "ts");

		/**
		 * Built once at class load, mapping "latitude", "longitude" and "ts" to their constants.
		 */
		private static final Map<String, LocationInfoField> BY_NAME = new HashMap<String, LocationInfoField>();

		static {
			for (LocationInfoField field : EnumSet
					.allOf(LocationInfoField.class)) {
				BY_NAME.put(field.fieldName, field);
			}
		}

		private final short thriftId;
		private final String fieldName;

		LocationInfoField(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return this.thriftId;
		}

		@Override
		public String getFieldName() {
			return this.fieldName;
		}
	}

	private static Map<LocationInfoField, FieldMetaData> metaDataMap;

	static {
		// All three fields use Thrift's default requirement. The map is made unmodifiable
		// before global registration for LocationInfo.class.
		Map<LocationInfoField, FieldMetaData> map = new EnumMap<LocationInfoField, FieldMetaData>(
				LocationInfoField.class);
		map.put(LocationInfoField.LATITUDE, new FieldMetaData("latitude",
				TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		map.put(LocationInfoField.LONGITUDE, new FieldMetaData("longitude",
				TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		map.put(LocationInfoField.TS, new FieldMetaData("ts",
				TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		metaDataMap = Collections.unmodifiableMap(map);
		FieldMetaData.addStructMetaDataMap(LocationInfo.class, metaDataMap);
	}

	/**
	 * Returns true if field latitude is set (has been assigned a value) and false
	 * otherwise
	 */
	private boolean isSetLatitude() {
		return this.latitude != null;
	}

	/**
	 * Returns true if field longitude is set (has been assigned a value) and false
	 * otherwise
	 */
	private boolean isSetLongitude() {
		return this.longitude != null;
	}

	/**
	 * Returns true if field ts is set (has been assigned a value) and false
	 * otherwise
	 */
	private boolean isSetTs() {
		return this.ts != null;
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof LocationInfo)
			return equalsTo((LocationInfo) that);
		return false;
	}

	/**
	 * Returns false for a null argument. Each field is equal when unset on both sides or set to
	 * equal strings, so "39.9" and "39.90" differ.
	 */
	public final boolean equalsTo(LocationInfo that) {
		if (that == null) {
			return false;
		}

		boolean this_present_latitude = this.isSetLatitude();
		boolean that_present_latitude = that.isSetLatitude();
		if (this_present_latitude || that_present_latitude) {
			if (!(this_present_latitude && that_present_latitude))
				return false;
			if (!this.latitude.equals(that.latitude))
				return false;
		}

		boolean this_present_longitude = this.isSetLongitude();
		boolean that_present_longitude = that.isSetLongitude();
		if (this_present_longitude || that_present_longitude) {
			if (!(this_present_longitude && that_present_longitude))
				return false;
			if (!this.longitude.equals(that.longitude))
				return false;
		}

		boolean this_present_ts = this.isSetTs();
		boolean that_present_ts = that.isSetTs();
		if (this_present_ts || that_present_ts) {
			if (!(this_present_ts && that_present_ts))
				return false;
			if (!this.ts.equals(that.ts))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		// Hashes presence then value per field, in the same order as equalsTo, keeping hashCode
		// consistent with equals.
		boolean present_latitude = isSetLatitude();
		builder.append(present_latitude);
		if (present_latitude)
			builder.append(this.latitude);

		boolean present_longitude = isSetLongitude();
		builder.append(present_longitude);
		if (present_longitude)
			builder.append(this.longitude);

		boolean present_ts = isSetTs();
		builder.append(present_ts);
		if (present_ts)
			builder.append(this.ts);

		return builder.toHashCode();
	}

	@Override
	public LocationInfoField fieldForId(int fieldId) {
		for (LocationInfoField field : LocationInfoField.values()) {
			if (field.getThriftFieldId() == fieldId)
				return field;
		}
		return null;
	}

	@Override
	public boolean isSet(LocationInfoField field) {
		switch (field) {
		case LATITUDE:
			return isSetLatitude();
		case LONGITUDE:
			return isSetLongitude();
		case TS:
			return isSetTs();
		default:
			return false;
		}
	}

	@Override
	public Object getFieldValue(LocationInfoField field) {
		switch (field) {
		case LATITUDE:
			return this.latitude;
		case LONGITUDE:
			return this.longitude;
		case TS:
			return this.ts;
		default:
			return null;
		}
	}

	/**
	 * A null value unsets the field.
	 */
	@Override
	public void setFieldValue(LocationInfoField field, Object value) {
		switch (field) {
		case LATITUDE:
			this.latitude = (String) value;
			break;
		case LONGITUDE:
			this.longitude = (String) value;
			break;
		case TS:
			this.ts = (String) value;
			break;
		default:
			break;
		}
	}

	/**
	 * Strings are immutable, so copying the references gives an independent copy.
	 */
	@Override
	public LocationInfo deepCopy() {
		LocationInfo copy = new LocationInfo();
		copy.latitude = this.latitude;
		copy.longitude = this.longitude;
		copy.ts = this.ts;
		return copy;
	}

	@Override
	public void clear() {
		this.latitude = null;
		this.longitude = null;
		this.ts = null;
	}

	/**
	 * Orders by field id: an unset field sorts before a set one, and set values compare as
	 * strings.
	 */
	@Override
	public int compareTo(LocationInfo other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = TBaseHelper.compareTo(isSetLatitude(),
				other.isSetLatitude());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetLatitude()) {
			lastComparison = TBaseHelper.compareTo(this.latitude, other.latitude);
			if (lastComparison != 0)
				return lastComparison;
		}
		lastComparison = TBaseHelper.compareTo(isSetLongitude(),
				other.isSetLongitude());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetLongitude()) {
			lastComparison = TBaseHelper.compareTo(this.longitude,
					other.longitude);
			if (lastComparison != 0)
				return lastComparison;
		}
		lastComparison = TBaseHelper.compareTo(isSetTs(), other.isSetTs());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetTs()) {
			lastComparison = TBaseHelper.compareTo(this.ts, other.ts);
			if (lastComparison != 0)
				return lastComparison;
		}
		return 0;
	}

	/**
	 * Reads the fields in any order until the stop marker. A field with an unknown id, or with a
	 * type other than STRING, is skipped and leaves the member as it was.
	 */
	@Override
	public final void read(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			switch (field.id) {
			case 1: // LATITUDE
				if (field.type == TType.STRING) {
					this.latitude = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2: // LONGITUDE
				if (field.type == TType.STRING) {
					this.longitude = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3: // TS
				if (field.type == TType.STRING) {
					this.ts = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
	}

	/**
	 * Each field is written only when non-null, so an unset value is omitted from the output
	 * instead of encoded empty. The stop marker ends the field list before the struct is closed.
	 */
	@Override
	public final void write(TProtocol oprot) throws TException {
		oprot.writeStructBegin(STRUCT_DESC);
		if (this.latitude != null) {
			oprot.writeFieldBegin(LATITUDE_FIELD_DESC);
			oprot.writeString(this.latitude);
			oprot.writeFieldEnd();
		}
		if (this.longitude != null) {
			oprot.writeFieldBegin(LONGITUDE_FIELD_DESC);
			oprot.writeString(this.longitude);
			oprot.writeFieldEnd();
		}
		if (this.ts != null) {
			oprot.writeFieldBegin(TS_FIELD_DESC);
			oprot.writeString(this.ts);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("LocationInfo(");

		sb.append("latitude:");
		if (this.latitude == null) {
			sb.append("null");
		} else {
			sb.append(this.latitude);
		}
		sb.append(", ");
		sb.append("longitude:");
		if (this.longitude == null) {
			sb.append("null");
		} else {
			sb.append(this.longitude);
		}
		sb.append(", ");
		sb.append("ts:");
		if (this.ts == null) {
			sb.append("null");
		} else {
			sb.append(this.ts);
		}
		sb.append(")");
		return sb.toString();
	}
}
