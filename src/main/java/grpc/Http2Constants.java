/*
 * Static final HeaderField constants that are reused when building gRPC request headers.
 */
package grpc;

import framing.HeaderField;
import transport.GrpcHeaders;

/** Headers related to HTTP/2 and gRPC. */
public class Http2Constants {

  public static final HeaderField schemeHttps =
      new HeaderField(HeaderField.PSEUDO_SCHEME, "https");
  public static final HeaderField schemeHttp =
      new HeaderField(HeaderField.PSEUDO_SCHEME, "http");

  public static final HeaderField methodPost =
      new HeaderField(HeaderField.PSEUDO_METHOD, "POST");

  public static final HeaderField methodGet =
      new HeaderField(HeaderField.PSEUDO_METHOD, "GET");

  /**
   * The header name is taken from GrpcHeaders.CONTENT_TYPE_KEY, so it stays in step with the
   * transport's own key.
   */
  public static final HeaderField contentTypeGrpc =
      new HeaderField(GrpcHeaders.CONTENT_TYPE_KEY.name, "application/grpc");

  /**
   * gRPC over HTTP/2 expects te: trailers on requests, because the call status arrives in
   * trailers.
   */
  public static final HeaderField teTrailers =
      new HeaderField("te", "trailers");

}
