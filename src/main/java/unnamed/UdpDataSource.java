/*
 * Exposes received UDP datagrams as a byte stream. c binds a socket to the URI's host and port,
 * joins the group when the address is multicast, and returns -1 as the length. read receives one
 * packet into a fixed buffer whenever the previous one is used up, then hands it out over as many
 * reads as the caller needs. close leaves the group, closes the socket and resets state. Failures
 * map to code 2006 for security refusal, 2002 for timeout and 2001 for other I/O errors.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.Objects;

public final class UdpDataSource extends un {

    /**
     * A receive waiting longer than this fails with code 2002.
     */
    public final int socketTimeoutMillis;

    /**
     * Each datagram is capped at 2000 bytes; DatagramPacket discards anything beyond that.
     */
    public final byte[] packetBuffer;
    public final DatagramPacket packet;

    public Uri uri;
    public DatagramSocket datagramSocket;
    public MulticastSocket multicastSocket;
    public InetAddress address;

    public boolean opened;
    /**
     * Unreturned bytes of the current packet; 0 makes the next read receive a fresh packet.
     */
    public int pendingBytes;

    public UdpDataSource() {
        super(true);

        socketTimeoutMillis = 8000;
        packetBuffer = new byte[2000];
        packet = new DatagramPacket(packetBuffer, 0, 2000);
    }


    @Override
    public final long c(ra dataSpec) throws UdpDataSource$UdpDataSourceException {
        uri = dataSpec.a;
        // A URI with no host fails here with NullPointerException; a missing port gives -1, which
        // InetSocketAddress rejects.
        String host = Objects.requireNonNull(uri.getHost());
        int port = uri.getPort();
        p();

        try {
            address = InetAddress.getByName(host);

            InetSocketAddress socketAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress()) {
                // The multicast socket is bound to the group address and port, then joins the
                // group to receive its traffic.
                multicastSocket = new MulticastSocket(socketAddress);
                multicastSocket.joinGroup(address);
                datagramSocket = multicastSocket;
            } else {
                datagramSocket = new DatagramSocket(socketAddress);
            }

            // Covers both cases, since datagramSocket refers to the multicast socket when one was
            // made.
            datagramSocket.setSoTimeout(socketTimeoutMillis);
        } catch (SecurityException e) {
            throw new UdpDataSource$UdpDataSourceException(2006, e);
        } catch (IOException e) {
            throw new UdpDataSource$UdpDataSourceException(2001, e);
        }

        // Set only after the socket is ready, so close calls o() only for a source that fully
        // opened.
        opened = true;
        q(dataSpec);
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws UdpDataSource$UdpDataSourceException {
        // Zero-length reads return at once without touching the socket.
        if (length == 0) {
            return 0;
        } else if (pendingBytes == 0) {
            try {
                Objects.requireNonNull(datagramSocket).receive(packet);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSource$UdpDataSourceException(2002, e);
            } catch (IOException e) {
                throw new UdpDataSource$UdpDataSourceException(2001, e);
            }
            // An empty datagram leaves pendingBytes 0, so this read returns 0 and the next one
            // receives again.
            pendingBytes = packet.getLength();
            a(pendingBytes);
        }
        // Position of the first unread byte: a 1500-byte packet with 1000 pending starts copying
        // at 500.
        int packetRemaining = packet.getLength() - pendingBytes;
        // Example: for a 1500-byte packet, two reads of 1000 return 1000 and then 500, and the
        // third read receives a new packet.
        int bytesToRead = Math.min(pendingBytes, length);
        System.arraycopy(packetBuffer, packetRemaining, buffer, offset, bytesToRead);
        pendingBytes -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public final Uri l() {
        return uri;
    }

    @Override
    public final void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                // The joined address is needed to leave; an IOException here is swallowed so the
                // socket is still closed below.
                Objects.requireNonNull(address);
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
                // Do nothing.
            }
            multicastSocket = null;
        }
        if (datagramSocket != null) {
            datagramSocket.close();
            datagramSocket = null;
        }
        address = null;
        // Unread bytes are dropped, so a reopened source starts on a new packet.
        pendingBytes = 0;
        if (opened) {
            opened = false;
            o();
        }
    }
}
