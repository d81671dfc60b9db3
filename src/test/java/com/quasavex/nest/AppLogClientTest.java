/*
 * Drives AppLogClient over binary Thrift in two ways: against a running Collector through a framed
 * socket, and against reply bytes the test writes into memory buffers. The memory cases check that
 * an exception message, a reply with the wrong sequence id and a reply with no result each surface
 * as a TApplicationException of the matching type.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quasavex.nest.applog.AppLogClient;
import com.quasavex.nest.applog.BaseInfo;
import com.quasavex.nest.applog.DataEntryInfo;
import com.quasavex.nest.applog.ResInfo;
import com.quasavex.nest.applog.SendAppLogsResult;
import com.quasavex.nest.applog.UserInfo;
import com.quasavex.nest.stubs.Collector;

import java.util.Collections;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.junit.Test;

public class AppLogClientTest {

    @Test
    public void sendAppLogsGetsTheCollectorsAnswer() throws Exception {
        Collector collector = new Collector();
        collector.start();
        // Sends framed messages to the collector at Collector.PORT; the socket opens inside the
        // try, so finally still stops the collector if opening fails.
        TTransport transport = new TFramedTransport(new TSocket("localhost", Collector.PORT));
        try {
            transport.open();
            AppLogClient client = new AppLogClient(new TBinaryProtocol(transport));
            BaseInfo base = new BaseInfo();
            base.appkey = "key";
            DataEntryInfo entry = new DataEntryInfo();
            entry.userList = Collections.singletonList(new UserInfo());
            ResInfo res = client.sendAppLogs(base, entry);
            assertEquals("Success", res.resCode);
            // The collector's message counts what it received: the single UserInfo in userList and
            // none of the other kinds.
            assertEquals("users=1 events=0 sessions=0 errors=0", res.resMsg);
            // The same entry under a BaseInfo with no appkey is answered with Fail.
            assertEquals("Fail", client.sendAppLogs(new BaseInfo(), entry).resCode);
        } finally {
            transport.close();
            collector.stop();
        }
    }

    /**
     * A client whose requests go nowhere and whose reply is the one written by the test.
     */
    private static AppLogClient clientReading(TMemoryBuffer reply) {
        // Collects the request bytes so that writes succeed; nothing reads them.
        TMemoryBuffer requests = new TMemoryBuffer(256);
        return new AppLogClient(new TBinaryProtocol(new TTransport() {
            public boolean isOpen() {
                return true;
            }

            public void open() {
            }

            public void close() {
            }

            public int read(byte[] buf, int off, int len) throws org.apache.thrift.transport.TTransportException {
                // Every read is served from the prewritten reply, so the client parses exactly
                // what the test built.
                return reply.read(buf, off, len);
            }

            public void write(byte[] buf, int off, int len) throws org.apache.thrift.transport.TTransportException {
                requests.write(buf, off, len);
            }
        }));
    }

    private static int failureType(TMemoryBuffer reply) {
        try {
            clientReading(reply).sendAppLogs(new BaseInfo(), new DataEntryInfo());
            fail("no exception");
        } catch (TApplicationException e) {
            return e.getType();
        } catch (TException e) {
            throw new AssertionError(e);
        }
        // Not reached: fail throws AssertionError, which neither catch clause takes.
        return -1;
    }

    @Test
    public void badRepliesAreThrown() throws Exception {
        TMemoryBuffer exception = new TMemoryBuffer(64);
        TProtocol out = new TBinaryProtocol(exception);
        // Sequence id 1 matches the fresh client's first call, as the last case shows; an
        // EXCEPTION message carries a TApplicationException in place of a result.
        out.writeMessageBegin(new TMessage("sendAppLogs", TMessageType.EXCEPTION, 1));
        new TApplicationException(TApplicationException.INTERNAL_ERROR, "down").write(out);
        out.writeMessageEnd();
        assertEquals(TApplicationException.INTERNAL_ERROR, failureType(exception));

        TMemoryBuffer wrongId = new TMemoryBuffer(64);
        out = new TBinaryProtocol(wrongId);
        // Id 7 differs from the call's id, so the client rejects the reply before reading the
        // result.
        out.writeMessageBegin(new TMessage("sendAppLogs", TMessageType.REPLY, 7));
        new SendAppLogsResult().write(out);
        out.writeMessageEnd();
        assertEquals(TApplicationException.BAD_SEQUENCE_ID, failureType(wrongId));

        TMemoryBuffer empty = new TMemoryBuffer(64);
        out = new TBinaryProtocol(empty);
        out.writeMessageBegin(new TMessage("sendAppLogs", TMessageType.REPLY, 1));
        // An empty result struct: well-formed, but with no success value to return.
        new SendAppLogsResult().write(out);
        out.writeMessageEnd();
        assertEquals(TApplicationException.MISSING_RESULT, failureType(empty));
    }
}
