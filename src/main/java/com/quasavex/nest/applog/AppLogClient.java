/*
 * Makes a blocking sendAppLogs call over Thrift: it wraps both arguments in a SendAppLogsArgs
 * message, writes and flushes it, then reads the reply and returns its ResInfo or throws.
 */
package com.quasavex.nest.applog;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;

public final class AppLogClient {

    private TProtocol iprot_;

    private TProtocol oprot_;

    /**
     * Sequence number of the last call, incremented before each send so the first call carries 1;
     * the reply must carry the same value.
     */
    private int seqid;

    public AppLogClient(TProtocol prot)

    {
        this(prot, prot);
    }

    private AppLogClient(TProtocol iprot, TProtocol oprot) {
        iprot_ = iprot;
        oprot_ = oprot;
    }

    /**
     * Calls on one instance must not overlap, as both halves share the protocols and seqid.
     */
    public final ResInfo sendAppLogs(BaseInfo baseInfo, DataEntryInfo dataEntry) throws TException {
        this.send_sendAppLogs(baseInfo, dataEntry);
        return this.recv_sendAppLogs();
    }

    private void send_sendAppLogs(BaseInfo baseInfo, DataEntryInfo dataEntry) throws TException {
        oprot_.writeMessageBegin(new TMessage("sendAppLogs", TMessageType.CALL, ++this.seqid));
        SendAppLogsArgs args = new SendAppLogsArgs();
        args.baseInfo = baseInfo;
        args.dataEntry = dataEntry;
        args.write(oprot_);
        oprot_.writeMessageEnd();
        oprot_.getTransport().flush();
    }

    private ResInfo recv_sendAppLogs() throws TException {
        TMessage msg = iprot_.readMessageBegin();
        // A server error arrives as an EXCEPTION message; its body and message end are consumed
        // before it is thrown.
        if (msg.type == TMessageType.EXCEPTION) {
            TApplicationException x = TApplicationException.read(iprot_);
            iprot_.readMessageEnd();
            throw x;
        }
        if (msg.seqid != this.seqid) {
            throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID,
                    "sendAppLogs failed: out of sequence response");
        }
        SendAppLogsResult result = new SendAppLogsResult();
        result.read(iprot_);
        iprot_.readMessageEnd();
        if (result.isSetSuccess()) {
            return result.success;
        }
        // A reply with no success value is treated as an error.
        throw new TApplicationException(TApplicationException.MISSING_RESULT, "sendAppLogs failed: unknown result");
    }

}
