/*
 * Wraps one optional ResInfo under field id 0 in a struct named sendAppLogs_result on the wire.
 * write hands the nested struct to ResInfo.write, while read parses that nested struct itself,
 * keeping only its string ids 1 and 2 in resCode and resMsg. Presence means success is not null,
 * and equals, hashCode, compareTo, deepCopy and write all check it first.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class SendAppLogsResult implements Serializable, Cloneable, TBase<SendAppLogsResult, SendAppLogsResult.Field> {
	private static final TStruct STRUCT_DESC = new TStruct("sendAppLogs_result");
	/**
	 * Id 0 with type STRUCT; read accepts id 0 only when the incoming type is STRUCT and skips it
	 * otherwise.
	 */
	private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short) 0);
	/**
	 * Null means unset; a set value is written as a nested struct.
	 */
	public ResInfo success;
	
	/** The set of fields this struct contains. */
	public enum Field implements TFieldIdEnum {
		SUCCESS((short) 0, "success");
		
		/**
		 * Holds a single entry, "success", filled when the enum class initialises.
		 */
		private static final Map<String, Field> BY_NAME = new HashMap<String, Field>();
		static {
			for (Field field : EnumSet.allOf(Field.class)) {
				BY_NAME.put(field._fieldName, field);
			}
		}
		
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
	
	private static Map<Field, FieldMetaData> metaDataMap;
	
	static {
		Map<Field, FieldMetaData> tmpMap = new EnumMap<Field, FieldMetaData>(Field.class);
		// Describes success as a struct of class ResInfo rather than a plain value, so generic
		// metadata users see its nested type.
		tmpMap.put(Field.SUCCESS, new FieldMetaData("success", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, ResInfo.class)));
		
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap( SendAppLogsResult.class, metaDataMap );
	}
	
	/**
	 * Leaves success null, so a new result writes as an empty struct containing just the stop
	 * marker.
	 */
	public SendAppLogsResult() {
	}
	
	// Returns true if field success is set (has been assigned a value) and false otherwise
	public final boolean isSetSuccess() {
		return this.success != null;
	}
	
	@Override
	public boolean equals( Object that ) {
		if( that == null )
			return false;
		if( that instanceof SendAppLogsResult ) {
			SendAppLogsResult other = (SendAppLogsResult) that;
			
			// Two results without success are equal, one with and one without are not, and two
			// with success defer to ResInfo.isEqualTo.
			boolean this_present_success = true && this.isSetSuccess();
			boolean that_present_success = true && other.isSetSuccess();
			if( this_present_success || that_present_success ) {
				if( !(this_present_success && that_present_success) )
					return false;
				if( !this.success.isEqualTo(other.success) )
					return false;
			}
			
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// The presence flag is appended first, and the ResInfo is appended only when present, so
		// its own hashCode decides the rest.
		HashCodeBuilder builder = new HashCodeBuilder();
		
		boolean present_success = true && (isSetSuccess());
		builder.append(present_success);
		if( present_success )
			builder.append(success);
		
		return builder.toHashCode();
	}
	
	@Override
	public Field fieldForId( int fieldId ) {
		// Only id 0 maps to a constant; any other id returns null.
		for( Field field : Field.values() ) {
			if( field.getThriftFieldId() == fieldId )
				return field;
		}
		return null;
	}
	
	@Override
	public boolean isSet( Field field ) {
		switch( field ) {
			case SUCCESS:
				return isSetSuccess();
			default:
				return false;
		}
	}
	
	@Override
	public Object getFieldValue( Field field ) {
		switch( field ) {
			case SUCCESS:
				return this.success;
			default:
				return null;
		}
	}
	
	// A null value unsets success
	@Override
	public void setFieldValue( Field field, Object value ) {
		switch( field ) {
			case SUCCESS:
				this.success = (ResInfo) value;
				break;
			default:
				break;
		}
	}
	
	// The nested ResInfo is copied too, so the copy shares nothing mutable with this result
	@Override
	public SendAppLogsResult deepCopy() {
		SendAppLogsResult copy = new SendAppLogsResult();
		if( this.isSetSuccess() ) {
			copy.success = this.success.deepCopy();
		}
		return copy;
	}
	
	@Override
	public void clear() {
		this.success = null;
	}
	
	// A result without success sorts before one with it; two successes compare as ResInfo
	@Override
	public int compareTo( SendAppLogsResult other ) {
		if( !getClass().equals(other.getClass()) ) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		
		// TBaseHelper orders false before true, so a result missing success sorts first.
		int lastComparison = TBaseHelper.compareTo(isSetSuccess(), other.isSetSuccess());
		if( lastComparison != 0 )
			return lastComparison;
		if( isSetSuccess() ) {
			lastComparison = TBaseHelper.compareTo(this.success, other.success);
			if( lastComparison != 0 )
				return lastComparison;
		}
		return 0;
	}
	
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
				case 0: // SUCCESS
					if (field.type == TType.STRUCT) {
						// A fresh ResInfo replaces any earlier success before parsing, so values
						// from a previous read do not carry over; members absent from the input
						// keep the defaults that ResInfo's constructor gives them.
						this.success = new ResInfo();
						ResInfo info = this.success;
						// the nested ResInfo struct is read in place
						TField infoField;
						iprot.readStructBegin();
						while (true) {
							infoField = iprot.readFieldBegin();
							if (infoField.type == TType.STOP) {
								break;
							}
							// Inside ResInfo, only string fields 1 (resCode) and 2 (resMsg) are
							// kept. A wrong type or any other id is skipped, so those members stay
							// at their defaults.
							switch (infoField.id) {
								case 1:
									if (infoField.type == TType.STRING) {
										info.resCode = iprot.readString();
									} else {
										TProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								case 2:
									if (infoField.type == TType.STRING) {
										info.resMsg = iprot.readString();
									} else {
										TProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								default:
									TProtocolUtil.skip(iprot, infoField.type);
							}
							iprot.readFieldEnd();
						}
						// Closes the nested struct before the outer readFieldEnd, in the same
						// nesting that write produces.
						iprot.readStructEnd();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				// Any outer id other than 0 is skipped whole, so unexpected fields do not break
				// the read.
				default:
					TProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		
	}
	
	/**
	 * Writes success only when it is set; the nested ResInfo writes its own header and stop
	 * marker between this struct's fieldBegin and fieldEnd.
	 */
	@Override
	public final void write( TProtocol oprot ) throws TException {
		oprot.writeStructBegin(STRUCT_DESC);
		if( this.success != null ) {
			oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
			this.success.write(oprot);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}
	
	@Override
	public String toString() {
		// Appends success through its own toString, or the word null when success is unset.
		StringBuilder sb = new StringBuilder("sendAppLogs_result(");
		
		sb.append("success:");
		if( this.success == null ) {
			sb.append("null");
		}
		else {
			sb.append(this.success);
		}
		sb.append(")");
		return sb.toString();
	}
	
}
