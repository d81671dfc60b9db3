/*
 * Stand-in for the collector server, used by the tests and the example. A Thrift server on port
 * 9801 (the port NetworkUtil.reportData dials), framed transport and binary protocol, serving
 * sendAppLogs: it decodes each call with the project's own SendAppLogsArgs, keeps it, prints the
 * appkey and the counts of users, events, sessions and errors, and answers a ResInfo computed from
 * them ("Success", or "Fail" when the base info has no appkey).
 */
package com.quasavex.nest.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TServerSocket;

import com.quasavex.nest.applog.DataEntryInfo;
import com.quasavex.nest.applog.EventInfo;
import com.quasavex.nest.applog.ResInfo;
import com.quasavex.nest.applog.SendAppLogsArgs;
import com.quasavex.nest.applog.SendAppLogsResult;

public class Collector implements TProcessor {

    public static final int PORT = 9801;

    private final List<SendAppLogsArgs> received = new ArrayList<SendAppLogsArgs>();

    private TServer server;

    private Thread thread;

    /**
     * Binds port 9801 and serves in a background thread; calls are accepted once this returns.
     */
    public void start() throws Exception {
        TServerSocket socket = new TServerSocket(PORT);
        server = new TSimpleServer(new TServer.Args(socket)
                .processor(this)
                .transportFactory(new TFramedTransport.Factory())
                .protocolFactory(new TBinaryProtocol.Factory()));
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                server.serve();
            }
        }, "collector");
        thread.start();
        while (!server.isServing()) {
            Thread.sleep(10);
        }
    }

    /**
     * Closes the port and waits for the serving thread to end, so the port is free on return.
     */
    public void stop() throws InterruptedException {
        server.stop();
        thread.join();
    }

    /**
     * The decoded arguments of each sendAppLogs call so far, oldest first.
     */
    public synchronized List<SendAppLogsArgs> getReceived() {
        return new ArrayList<SendAppLogsArgs>(received);
    }

    public synchronized void clear() {
        received.clear();
    }

    @Override
    public boolean process(TProtocol in, TProtocol out) throws TException {
        TMessage msg = in.readMessageBegin();
        if (!"sendAppLogs".equals(msg.name)) {
            TProtocolUtil.skip(in, TType.STRUCT);
            in.readMessageEnd();
            TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                    "Invalid method name: '" + msg.name + "'");
            out.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
            x.write(out);
            out.writeMessageEnd();
            out.getTransport().flush();
            return true;
        }
        SendAppLogsArgs args = new SendAppLogsArgs();
        args.read(in);
        in.readMessageEnd();

        SendAppLogsResult result = new SendAppLogsResult();
        result.success = answer(args);
        out.writeMessageBegin(new TMessage(msg.name, TMessageType.REPLY, msg.seqid));
        result.write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
        return true;
    }

    private ResInfo answer(SendAppLogsArgs args) {
        String appkey = args.baseInfo == null ? null : args.baseInfo.appkey;
        DataEntryInfo entry = args.dataEntry;
        int users = 0, events = 0, sessions = 0, errors = 0;
        if (entry != null) {
            users = entry.userList == null ? 0 : entry.userList.size();
            if (entry.eventList != null) {
                for (Map<String, List<EventInfo>> bySession : entry.eventList) {
                    for (List<EventInfo> list : bySession.values()) {
                        events += list.size();
                    }
                }
            }
            sessions = entry.sessionList == null ? 0 : entry.sessionList.size();
            errors = entry.errorList == null ? 0 : entry.errorList.size();
        }
        synchronized (this) {
            received.add(args);
        }
        String counts = "users=" + users + " events=" + events + " sessions=" + sessions + " errors=" + errors;
        System.out.println("collector: sendAppLogs appkey=" + appkey + " " + counts);

        ResInfo res = new ResInfo();
        if (appkey == null || appkey.isEmpty()) {
            res.resCode = "Fail";
            res.resMsg = "no appkey in baseInfo";
        } else {
            res.resCode = "Success";
            res.resMsg = counts;
        }
        return res;
    }

}
