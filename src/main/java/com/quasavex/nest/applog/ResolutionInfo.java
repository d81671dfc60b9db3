/*
 * Carries height and width as two optional strings in a Thrift struct with wire ids 1 and 2, read
 * and written through a TProtocol as mirror images. The dimensions are kept as text and never
 * parsed, so equality, hashing and ordering all work on the strings. A field counts as set exactly
 * when its member is non-null. The static block registers the field metadata with Thrift's global
 * registry when the class loads.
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

public class ResolutionInfo implements Serializable, Cloneable,
		TBase<ResolutionInfo, ResolutionInfo.ResolutionInfoField> {
	/**
	 * Passed to writeStructBegin at the start of write.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("ResolutionInfo");

	/**
	 * The short ids 1 and 2 must match ResolutionInfoField and the peer schema.
	 */
	private static final TField HEIGHT_FIELD_DESC = new TField("height",
			TType.STRING, (short) 1);
	private static final TField WIDTH_FIELD_DESC = new TField("width",
			TType.STRING, (short) 2);

	/**
	 * Public and nullable; null marks an unset dimension and keeps it off the wire. Because these
	 * are strings, "720" and "0720" are different values for equals.
	 */
	public String height;
	public String width;

	public enum ResolutionInfoField implements TFieldIdEnum {
		HEIGHT((short) 1, "height"), WIDTH((short) 2, "width");

		/**
		 * Maps "height" and "width" to their constants, and is filled once by the static block.
		 */
		private static final Map<String, ResolutionInfoField> BY_NAME = new HashMap<String, ResolutionInfoField>();

		static {
			for (ResolutionInfoField field : EnumSet
					.allOf(ResolutionInfoField.class)) {
				BY_NAME.put(field.fieldName, field);
			}
		}

		private final short thriftId;
		private final String fieldName;

		ResolutionInfoField(short thriftId, String fieldName) {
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

	/**
	 * Set once by the static block and registered in FieldMetaData for ResolutionInfo.class.
	 */
	private static Map<ResolutionInfoField, FieldMetaData> metaDataMap;

	static {
		// Both fields use Thrift's default requirement. The map is made unmodifiable before
		// global registration for ResolutionInfo.class.
		Map<ResolutionInfoField, FieldMetaData> map = new EnumMap<ResolutionInfoField, FieldMetaData>(
				ResolutionInfoField.class);
		map.put(ResolutionInfoField.HEIGHT, new FieldMetaData("height",
				TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		map.put(ResolutionInfoField.WIDTH, new FieldMetaData("width",
				TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
		metaDataMap = Collections.unmodifiableMap(map);
		FieldMetaData.addStructMetaDataMap(ResolutionInfo.class, metaDataMap);
	}

	/**
	 * Returns true if field height is set (has been assigned a value) and false
	 * otherwise
	 */
	private boolean isSetHeight() {
		return this.height != null;
	}

	/**
	 * Returns true if field width is set (has been assigned a value) and false
	 * otherwise
	 */
	private boolean isSetWidth() {
		return this.width != null;
	}

	/**
	 * Objects that are not a ResolutionInfo give false, and the rest go to isEqualTo.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof ResolutionInfo)
			return isEqualTo((ResolutionInfo) that);
		return false;
	}

	/**
	 * Each dimension must be null on both sides or an equal string on both; a height set on one
	 * side only fails at once, without looking at width.
	 */
	public final boolean isEqualTo(ResolutionInfo that) {
		if (that == null) {
			return false;
		}

		boolean this_present_height = this.isSetHeight();
		boolean that_present_height = that.isSetHeight();
		if (this_present_height || that_present_height) {
			if (!(this_present_height && that_present_height))
				return false;
			if (!this.height.equals(that.height))
				return false;
		}

		boolean this_present_width = this.isSetWidth();
		boolean that_present_width = that.isSetWidth();
		if (this_present_width || that_present_width) {
			if (!(this_present_width && that_present_width))
				return false;
			if (!this.width.equals(that.width))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Appends presence and then value for each dimension, in the order isEqualTo checks them,
		// so instances that isEqualTo accepts hash alike.
		HashCodeBuilder builder = new HashCodeBuilder();

		boolean present_height = isSetHeight();
		builder.append(present_height);
		if (present_height)
			builder.append(this.height);

		boolean present_width = isSetWidth();
		builder.append(present_width);
		if (present_width)
			builder.append(this.width);

		return builder.toHashCode();
	}

	@Override
	public ResolutionInfoField fieldForId(int fieldId) {
		// Only ids 1 and 2 match; any other id returns null.
		for (ResolutionInfoField field : ResolutionInfoField.values()) {
			if (field.getThriftFieldId() == fieldId)
				return field;
		}
		return null;
	}

	@Override
	public boolean isSet(ResolutionInfoField field) {
		// A null field throws NullPointerException from the switch.
		switch (field) {
		case HEIGHT:
			return isSetHeight();
		case WIDTH:
			return isSetWidth();
		default:
			return false;
		}
	}

	@Override
	public Object getFieldValue(ResolutionInfoField field) {
		switch (field) {
		case HEIGHT:
			return this.height;
		case WIDTH:
			return this.width;
		default:
			return null;
		}
	}

	/**
	 * A null value unsets the dimension.
	 */
	@Override
	public void setFieldValue(ResolutionInfoField field, Object value) {
		// A value that is not a String throws ClassCastException from the cast.
		switch (field) {
		case HEIGHT:
			this.height = (String) value;
			break;
		case WIDTH:
			this.width = (String) value;
			break;
		default:
			break;
		}
	}

	/**
	 * Strings are immutable, so copying the references gives an independent copy.
	 */
	@Override
	public ResolutionInfo deepCopy() {
		ResolutionInfo copy = new ResolutionInfo();
		copy.height = this.height;
		copy.width = this.width;
		return copy;
	}

	@Override
	public void clear() {
		// Back to the state of a new instance, with both dimensions unset.
		this.height = null;
		this.width = null;
	}

	/**
	 * Orders by field id: an unset dimension sorts before a set one, and set values compare as
	 * strings, so "1080" sorts before "720".
	 */
	@Override
	public int compareTo(ResolutionInfo other) {
		// A null other throws NullPointerException here.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = TBaseHelper.compareTo(isSetHeight(),
				other.isSetHeight());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetHeight()) {
			lastComparison = TBaseHelper.compareTo(this.height, other.height);
			if (lastComparison != 0)
				return lastComparison;
		}
		lastComparison = TBaseHelper.compareTo(isSetWidth(), other.isSetWidth());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetWidth()) {
			lastComparison = TBaseHelper.compareTo(this.width, other.width);
			if (lastComparison != 0)
				return lastComparison;
		}
		return 0;
	}

	/**
	 * Reads the fields in any order until the stop marker. A field with an unknown id, or with a
	 * type other than STRING, is skipped and leaves the dimension as it was.
	 */
	@Override
	public final void read(TProtocol iprot) throws TException {
		// Dimensions missing from the input keep their earlier values, because read does not clear
		// first.
		TField field;
		iprot.readStructBegin();
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			switch (field.id) {
			case 1: // HEIGHT
				if (field.type == TType.STRING) {
					this.height = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2: // WIDTH
				if (field.type == TType.STRING) {
					this.width = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			default:
				// Consumes the value of an unknown id so the loop resumes at the next field.
				TProtocolUtil.skip(iprot, field.type);
			}
			// Ends every field read, skipped ones included.
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
	}

	/**
	 * Writes height and then width, each only when non-null, and then the stop marker that read
	 * waits for, so a new instance writes nothing but that marker.
	 */
	public final void write(TProtocol oprot) throws TException {
		oprot.writeStructBegin(STRUCT_DESC);
		if (this.height != null) {
			oprot.writeFieldBegin(HEIGHT_FIELD_DESC);
			oprot.writeString(this.height);
			oprot.writeFieldEnd();
		}
		if (this.width != null) {
			oprot.writeFieldBegin(WIDTH_FIELD_DESC);
			oprot.writeString(this.width);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		// Example: height "1080" with no width prints ResolutionInfo(height:1080, width:null).
		StringBuilder sb = new StringBuilder("ResolutionInfo(");

		sb.append("height:");
		if (this.height == null) {
			sb.append("null");
		} else {
			sb.append(this.height);
		}
		sb.append(", ");
		sb.append("width:");
		if (this.width == null) {
			sb.append("null");
		} else {
			sb.append(this.width);
		}
		sb.append(")");
		return sb.toString();
	}
}
